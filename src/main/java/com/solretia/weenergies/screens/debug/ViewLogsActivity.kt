/*
 * Debug screen that lists log lines from a set of log files and can share the selected log. A
 * radio group holds one button per file, and the button's id is the file's index. Picking a button
 * calls the view model's selectLogFile, and a share tap calls shareLog. Results come back through
 * observables that are subscribed in onStart; each one either updates the views or, on a Left,
 * goes to onErrorSubmitted.
 */
package com.solretia.weenergies.screens.debug

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import arrow.core.Either
import com.solretia.weenergies.base.BaseMvvmActivity
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.databinding.ActivityViewLogsBinding
import com.solretia.weenergies.utils.get
import com.solretia.weenergies.utils.wrapFactory
import org.kodein.di.DKodeinAware
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class ViewLogsActivity : BaseMvvmActivity<ViewLogsViewModel>(false) {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ViewLogsActivity::class.java))
        }
    }

    override val viewModel: ViewLogsViewModel by kodein.instance()
    override val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityViewLogsBinding.inflate(layoutInflater) }

    private val logsAdapter = ViewLogsAdapter()
    private lateinit var logFileSelector: RadioGroup
    private lateinit var logList: RecyclerView
    private lateinit var shareButton: View

    override fun Kodein.Builder.configureKodein() {
        // The view model gets an injected instance plus the instance tagged "IO_SCHEDULER", in
        // constructor order.
        val factory: DKodeinAware.() -> ViewLogsViewModel = {
            ViewLogsViewModel(instance(), instance("IO_SCHEDULER"))
        }
        // The view model is scoped to this activity's ViewModelStore
        bind<ViewLogsViewModel>() with provider {
            // If wrapFactory returns null, the activity's default factory is used. The
            // ViewModelProvider keeps one instance per activity store, so the same view model
            // survives configuration changes.
            ViewModelProvider(
                this@ViewLogsActivity,
                wrapFactory(factory) ?: defaultViewModelProviderFactory
            ).get(ViewLogsViewModel::class)
        }
    }

    override fun setViewBindings() {
        super.setViewBindings()
        logFileSelector = binding.logFileSelector
        logList = binding.logText
        shareButton = binding.logShare

        // The listener receives the checked button's id, which equals the file index. A call to
        // check() from the view model's stream also fires this listener.
        logFileSelector.setOnCheckedChangeListener { _, index ->
            onLogSelectorCheckedChanged(index)
        }

        shareButton.setOnClickListener {
            onShareClick()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The buttons are added here, before onStart subscribes. Both check(it.b) and
        // getChildAt(it.b) rely on these buttons already existing.
        populateFileSelector(viewModel.logFileCount)
        logList.adapter = logsAdapter
        // Without an animator, submitting a new list does not run change animations.
        logList.itemAnimator = null
    }

    private fun populateFileSelector(count: Int) {
        repeat(count) { num ->
            logFileSelector.addView(RadioButton(this).apply {
                // Ids run from 0 to count - 1, so the id matches the child position. For example,
                // a count of 3 gives ids 0, 1 and 2.
                id = num
            })
        }
    }

    override fun onStart() {
        super.onStart()

        with(viewModel) {
            liveObservable("log") { logsObservable.map { it.uiModelSuccess } }.subscribe {
                when (it) {
                    is Either.Right -> {
                        logsAdapter.submitList(it.b)
                        // Scrolls to the newest line at the end. An empty list gives position -1.
                        logList.scrollToPosition(logsAdapter.itemCount - 1)
                    }
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }

            liveObservable("check-log") { selectedLogObservable.map { it.uiModelSuccess } }.subscribe {
                when (it) {
                    is Either.Right -> logFileSelector.check(it.b)
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }

            // Marks the log file currently being written to
            liveSingle("active-log") { activeLogObservable.map { it.uiModelSuccess } }.subscribe {
                when (it) {
                    is Either.Right -> {
                        // The child at the active index gets a red tint. This assumes the index is
                        // inside the range of buttons that were added.
                        logFileSelector.getChildAt(it.b)
                            .let { it as RadioButton }
                            .buttonTintList = ColorStateList.valueOf(Color.RED)
                    }
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }

            liveObservable("share-log") { shareObservable.map { it.uiModelSuccess } }.subscribe {
                when (it) {
                    is Either.Right -> {
                        // The share payload is put in EXTRA_STREAM as text/plain, and a chooser
                        // lets the user pick the target app.
                        Intent(Intent.ACTION_SEND)
                            .putExtra(Intent.EXTRA_STREAM, it.b)
                            .setType("text/plain")
                            .let { Intent.createChooser(it, "Share logs to...") }
                            .let(::startActivity)
                    }
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }
        }
    }

    private fun onShareClick() {
        // The share request is wrapped in the base class's throttle.
        throttle {
            viewModel.shareLog()
        }
    }

    private fun onLogSelectorCheckedChanged(index: Int) {
        viewModel.selectLogFile(index)
    }
}
