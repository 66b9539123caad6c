/*
 * Shows a bill PDF one page at a time in a RecyclerView and links the date, nickname, share button
 * and leave-app dialog to the view model. configureKodein builds that view model from the
 * isFromOverview extra. onCreate subscribes to live wrappers kept in the view model under string
 * keys, so a recreated activity gets the same wrappers back. Each wrapper emits an Either: Left
 * goes to onErrorSubmitted, and Right updates a view or starts an activity. When the file
 * descriptor arrives, renderPdfFromFile opens a PdfRenderer and lists the page indices; onStop and
 * onDestroy later close the descriptor and renderer.
 */
package com.solretia.weenergies.screens.viewbillpdf

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import arrow.core.Either

import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmActivity
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.databinding.ActivityViewBillPdfBinding
import com.solretia.weenergies.utils.LoadingSpinnerDecorator
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.SingleLiveData
import com.solretia.weenergies.utils.get
import com.solretia.weenergies.utils.wrapFactory
import com.solretia.weenergies.view.ConfirmationDialogFragment

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.rxkotlin.plusAssign

import org.kodein.di.DKodeinAware
import org.kodein.di.Kodein
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.Provider
import org.kodein.di.generic.instance

class ViewBillPdfActivity : BaseMvvmActivity<ViewBillPdfViewModel>() {

    override val viewModel: ViewBillPdfViewModel by kodein.instance()

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the binding must only be touched from the main
     * thread, as setViewBindings and the lifecycle callbacks do.
     */
    override val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityViewBillPdfBinding.inflate(layoutInflater) }
    private val loadingSpinner = LoadingSpinnerDecorator(this)

    private lateinit var backOfBillButton: Button

    private lateinit var dateTextView: TextView
    private lateinit var nicknameTextView: TextView
    private lateinit var shareButton: ImageButton

    private lateinit var pdf: RecyclerView
    /**
     * Items are page indices from 0 until pageCount, not page contents; PdfAdapter uses each index
     * with the shared renderer.
     */
    private lateinit var adapter: ListAdapter<Int, PdfAdapter.PdfViewHolder>

    /**
     * Both stay null until renderPdfFromFile runs, so the safe-call closes in onStop and onDestroy
     * do nothing if no PDF was loaded.
     */
    private var pdfRenderer: PdfRenderer? = null
    private var fileDescriptor: ParcelFileDescriptor? = null

    /**
     * Lazy, so the dialog is built and its answer subscription is added to disposables only once
     * per activity instance, on the first show.
     */
    private val confirmLeaveAppDialog: ConfirmationDialogFragment by lazy {
        ConfirmationDialogFragment.newInstance(
            this,
            StringResource(R.string.leave_app_dialog_title, StringResource(R.string.company_name_short)),
            StringResource(R.string.leave_app_dialog_message, StringResource(R.string.company_name_short)),
            StringResource(R.string.leave_app_dialog_positive),
            StringResource(R.string.leave_app_dialog_negative)
        ).also {
            disposables += it.answer.subscribe { answer ->
                viewModel.onLeaveAppChoice(answer)
            }
        }
    }

    override fun Kodein.Builder.configureKodein() {

        // Defaults to false when the extra is absent, the same default that start uses.
        bindBooleanExtra("isFromOverview", false)
        // The fourth argument is the boolean bound under the "isFromOverview" tag just above.
        val factory: DKodeinAware.() -> ViewBillPdfViewModel = {
            ViewBillPdfViewModel(instance(), instance(), instance(), instance("isFromOverview"))
        }
        // The view model is obtained through this activity's ViewModelProvider
        Bind(TT(object : TypeReference<ViewBillPdfViewModel>() {}), null, null) with Provider(
            contextType,
            TT(object : TypeReference<ViewBillPdfViewModel>() {})
        ) {
            // wrapFactory can return null, and then the default factory is used; get returns the
            // model already stored for this activity, so the factory runs only on first creation.
            ViewModelProvider(
                this@ViewBillPdfActivity,
                wrapFactory(factory) ?: this@ViewBillPdfActivity.defaultViewModelProviderFactory
            ).get(ViewBillPdfViewModel::class)
        }
    }

    override fun setViewBindings() {
        super.setViewBindings()

        dateTextView = binding.date
        nicknameTextView = binding.accountNickname
        pdf = binding.pdfViewer
        shareButton = binding.shareButton
        backOfBillButton = binding.backOfBillButton

        // The tap only notifies the view model; the resulting Intent comes back through the "Share
        // action" stream subscribed in onCreate.
        shareButton.setOnClickListener {
            throttle {
                viewModel.onShareSelected()
            }
        }

        backOfBillButton.setOnClickListener {
            onBackOfBillClick()
        }

        // toolbar may be null, in which case no edge-to-edge adjustment happens.
        toolbar?.adaptTopViewToEdgeToEdge()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (viewModel.getOrPut("Date") {
            // getOrPut returns any wrapper already stored under the key, and defer reads
            // viewModel.date only on subscription. The unchecked cast relies on each key always
            // holding the same wrapper type.
            PublisherLiveData(Flowable.defer { viewModel.date })
        } as PublisherLiveData<Either<UIError, String>>).subscribe {
            when (it) {
                is Either.Right -> dateTextView.text = it.b
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        (viewModel.getOrPut("Enable Share") {
            PublisherLiveData(Flowable.defer { viewModel.enableShare })
        } as PublisherLiveData<Either<UIError, Boolean>>).subscribe {
            when (it) {
                is Either.Right -> shareButton.isEnabled = it.b
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        (viewModel.getOrPut("Account Nickname") {
            PublisherLiveData(Flowable.defer { viewModel.accountNickname })
        } as PublisherLiveData<Either<UIError, String>>).subscribe {
            when (it) {
                is Either.Right -> nicknameTextView.text = it.b
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        (viewModel.getOrPut("Share action") {
            PublisherLiveData(Flowable.defer { viewModel.shareIntent })
        } as PublisherLiveData<Either<UIError, Intent>>).subscribe {
            when (it) {
                is Either.Right -> startActivity(it.b)
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        (viewModel.getOrPut("File Descriptor") {
            // A SingleLiveData over a Single, unlike the Flowable streams above; a Right value
            // starts rendering.
            SingleLiveData(Single.defer { viewModel.fileDescriptor })
        } as SingleLiveData<Either<UIError, ParcelFileDescriptor>>).subscribe {
            when (it) {
                is Either.Right -> renderPdfFromFile(it.b)
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        viewModel.navigator.run {

            // A Right value shows the lazily built confirmation dialog; the user's answer goes
            // back through onLeaveAppChoice.
            live { showLeaveAppDialog }.subscribe {
                when (it) {
                    is Either.Right -> confirmLeaveAppDialog.show(supportFragmentManager, "Launch Leave App Dialog")
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }

            live { launchExternalUrl }.subscribe {
                when (it) {
                    is Either.Right -> {
                        // it.b is resolved to text with this activity's resources, then parsed as
                        // a Uri and opened with ACTION_VIEW.
                        val i = Intent(Intent.ACTION_VIEW, Uri.parse(this@ViewBillPdfActivity.getString(it.b)))
                        startActivity(i)
                    }
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }
        }

        // Bound after all subscriptions are set up.
        loadingSpinner.bind()
    }

    override fun onResume() {
        super.onResume()
        hideKeyboardOnResume()
    }

    override fun onStop() {
        super.onStop()
        // This runs only when the activity is finishing; the renderer reads from its own duplicate.
        if (isFinishing) fileDescriptor?.close()
    }

    override fun onDestroy() {
        // Closed before super.onDestroy; the descriptor it reads from is separate from the one
        // closed in onStop.
        pdfRenderer?.close()
        super.onDestroy()
    }

    companion object {
        fun start(context: Context, isFromOverview: Boolean = false) {
            val intent = Intent(context, ViewBillPdfActivity::class.java)
            // The key must match the binding tag "isFromOverview" in configureKodein, or the view
            // model receives the default false.
            intent.putExtra("isFromOverview", isFromOverview)
            context.startActivity(intent)
        }
    }

    // PRIVATE METHODS ===============================================================================================//

    private fun onBackOfBillClick() {
        throttle {
            viewModel.onBackOfBillClick()
        }
    }

    private fun hideKeyboardOnResume() {
        // Posted 300 ms after onResume on the main looper, so the window token from the content
        // view is available when it runs; flag 0 means no hide conditions.
        Handler(Looper.getMainLooper()).postDelayed({
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(findViewById<View>(android.R.id.content).windowToken, 0)
        }, 300L)
    }

    private fun renderPdfFromFile(fileDescriptor: ParcelFileDescriptor) {

        this@ViewBillPdfActivity.fileDescriptor = fileDescriptor
        // PdfRenderer reads from a duplicate of this descriptor. Both are kept in fields so they can be closed
        // later: the descriptor in onStop, the renderer in onDestroy.
        pdfRenderer = PdfRenderer(fileDescriptor.dup())
        // Width comes from the system display metrics, not from this window or the RecyclerView.
        adapter = PdfAdapter(pdfRenderer!!, Resources.getSystem().displayMetrics.widthPixels)
        pdf.adapter = adapter
        // One item per page: for a PDF with 3 pages the submitted list is [0, 1, 2].
        adapter.submitList(mutableListOf<Int>().apply {
            for (i in 0 until pdfRenderer!!.pageCount) {
                add(i)
            }
        })
    }
}
