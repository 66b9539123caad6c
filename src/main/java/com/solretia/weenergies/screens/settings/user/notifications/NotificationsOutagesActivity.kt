/*
 * Shows the outage notification settings screen, built around one expand checkbox. Clicks on the
 * checkbox go to the container view model, and a live stream from that view model sets the
 * checkbox back to its current state or reports an error. The Kodein setup binds both view models
 * so each lookup returns the activity-scoped instance. Leaving the screen is reported to
 * analytics.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.CheckBox
import androidx.lifecycle.ViewModelProvider
import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.databinding.ActivityNotificationsOutagesBinding
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.utils.LoadingSpinnerDecorator
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.get
import com.solretia.weenergies.utils.wrapFactory
import io.reactivex.Flowable
import org.kodein.di.DKodeinAware
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class NotificationsOutagesActivity : BaseNotificationsActivity<NotificationsOutagesContainerViewModel>() {

    /**
     * The binding is inflated once, on first access, without synchronization, so it must only be
     * read from the main thread.
     */
    override val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityNotificationsOutagesBinding.inflate(layoutInflater)
    }

    override val viewModel by instance<NotificationsOutagesContainerViewModel>()

    private val loadingSpinner = LoadingSpinnerDecorator(this)

    /**
     * This is assigned in setViewBindings, and reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var expandCheckbox: CheckBox

    private val analyticsReporter: AnalyticsReporter by instance()

    override fun Kodein.Builder.configureKodein() {
        // View models are scoped to this activity through a ViewModelProvider
        val outagesFactory: DKodeinAware.() -> NotificationOutagesViewModel = {
            NotificationOutagesViewModel(instance(),
                    instance(),
                    instance(),
                    instance(),
                    instance(),
                    instance())
        }
        // Each resolution creates a new ViewModelProvider, but the provider hands back the
        // instance already stored for this activity. If wrapFactory gives null, the default
        // factory is used instead.
        bind<NotificationOutagesViewModel>() with provider {
            ViewModelProvider(this@NotificationsOutagesActivity,
                    wrapFactory(outagesFactory) ?: defaultViewModelProviderFactory)
                    .get(NotificationOutagesViewModel::class)
        }
        val containerFactory: DKodeinAware.() -> NotificationsOutagesContainerViewModel = {
            NotificationsOutagesContainerViewModel(instance(),
                    instance(),
                    instance(),
                    instance())
        }
        bind<NotificationsOutagesContainerViewModel>() with provider {
            ViewModelProvider(this@NotificationsOutagesActivity,
                    wrapFactory(containerFactory) ?: defaultViewModelProviderFactory)
                    .get(NotificationsOutagesContainerViewModel::class)
        }
    }

    override fun setViewBindings() {
        super.setViewBindings()
        expandCheckbox = binding.checkboxExpand
        expandCheckbox.setOnClickListener{
            // A CheckBox toggles before its click listener runs, so isChecked already holds the
            // new state the user chose.
            viewModel.toggleCheckBoxState(expandCheckbox.isChecked)
        }
        toolbar?.adaptTopViewToEdgeToEdge()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadingSpinner.bind()
        // The cast is unchecked, so whatever is stored under "CheckboxState" must really be a
        // PublisherLiveData of Either<UIError, Boolean>.
        @Suppress("UNCHECKED_CAST")
        (viewModel.getOrPut(
                "CheckboxState",
                {
                    // Deferring means checkBoxState is read only when a subscriber attaches, not
                    // when the live data is built.
                    PublisherLiveData(Flowable.defer {
                        viewModel.checkBoxState
                    })
                }) as PublisherLiveData<Either<UIError, Boolean>>).subscribe {
            // Setting isChecked in code does not fire the click listener, so an update from the
            // stream never loops back into toggleCheckBoxState.
            when (it) {
                is Either.Right -> expandCheckbox.isChecked = it.b
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs on every destroy, including recreation after a configuration change.
        analyticsReporter.trackOutageSettingsBack()
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, NotificationsOutagesActivity::class.java)
            context.startActivity(intent)
        }
    }
}
