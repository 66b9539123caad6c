/*
 * Shows the payment history for one account in a list and runs the cancel-payment flow through
 * TransactionHistoryViewModel. The Kodein binding builds the view model from the account id
 * carried in the launching Intent. onCreate wires the adapter, the bottom sheet, the confirmation
 * dialog and the LiveData streams, and onResume asks for a refresh. A tap on a cancel icon goes to
 * the view model, which answers through navigator streams that show or dismiss the bottom sheet,
 * show the confirmation dialog or close the screen. A Left value on any stream is passed to
 * onErrorSubmitted.
 */
package com.solretia.weenergies.screens.paymenthistory

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import arrow.core.Either
import com.solretia.weenergies.base.BaseMvvmActivity
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.databinding.ActivityTransactionHistoryBinding
import com.solretia.weenergies.uimodels.TransactionHistoryListItem
import com.solretia.weenergies.utils.LoadingSpinnerDecorator
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.get
import com.solretia.weenergies.utils.wrapFactory
import com.solretia.weenergies.view.CancelPaymentBottomSheetDialogFragment
import com.solretia.weenergies.view.ConfirmationDialogFragment
import io.reactivex.Flowable
import io.reactivex.rxkotlin.plusAssign
import org.kodein.di.DKodeinAware
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class PaymentHistoryActivity : BaseMvvmActivity<TransactionHistoryViewModel>() {

    override val viewModel: TransactionHistoryViewModel by instance()

    /**
     * The binding is inflated on first access, and that access only happens on the main thread, so
     * no locking is needed.
     */
    private val bindingDelegate = lazy(LazyThreadSafetyMode.NONE) {
        ActivityTransactionHistoryBinding.inflate(layoutInflater)
    }

    override val binding by bindingDelegate
    private lateinit var paymentHistory: RecyclerView
    private val loadingSpinner = LoadingSpinnerDecorator(this)
    private lateinit var adapter: ListAdapter<TransactionHistoryListItem, PaymentHistoryViewHolder>
    private lateinit var cancelPaymentBottomSheet: CancelPaymentBottomSheetDialogFragment
    private lateinit var confirmCancellationAlertDialog: ConfirmationDialogFragment

    override fun Kodein.Builder.configureKodein() {
        // The !! throws if the activity was launched without the account id extra, which start
        // always puts in.
        val factory: DKodeinAware.() -> TransactionHistoryViewModel = {
            TransactionHistoryViewModel(
                    intent.getStringExtra(ACCOUNT_ID_KEY)!!,
                    instance(),
                    instance(),
                    instance(),
                    instance(),
                    instance()
            )
        }

        // The view model is kept in the activity's ViewModelStore, created through the Kodein-aware factory
        bind<TransactionHistoryViewModel>() with provider {
            // If wrapFactory returns null, the activity's default factory is used instead.
            ViewModelProvider(
                    this@PaymentHistoryActivity,
                    wrapFactory(factory) ?: this@PaymentHistoryActivity.defaultViewModelProviderFactory
            ).get(TransactionHistoryViewModel::class)
        }
    }

    override fun setViewBindings() {
        super.setViewBindings()
        // onCreate reads paymentHistory after super.onCreate, and the lateinit access throws if
        // this method has not run by then.
        paymentHistory = binding.paymentHistory
        toolbar?.adaptTopViewToEdgeToEdge()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        adapter = TransactionHistoryAdapter {
            // Only the clicked item's id reaches the view model.
            viewModel.cancelIconClicked(it.id)
        }
        paymentHistory.adapter = adapter

        paymentHistory.layoutManager = LinearLayoutManager(this)

        loadingSpinner.bind()

        // These must run before the navigator subscriptions below, whose handlers use these
        // lateinit dialog fields.
        setUpAlertDialog()
        setUpBottomSheet()

        // Cached in the view model so the stream survives configuration changes
        val transactionHistoryViewModel = viewModel
        @Suppress("UNCHECKED_CAST")
        val transactions = transactionHistoryViewModel.getOrPut("Transactions") {
            // defer reads transactionList only when the stream is subscribed, not when the
            // LiveData is built.
            PublisherLiveData(Flowable.defer { transactionHistoryViewModel.transactionList })
        } as PublisherLiveData<Either<UIError, List<TransactionHistoryListItem>>>

        transactions.subscribe {
            when (it) {
                is Either.Right -> {
                    // ListAdapter diffs the new list against the current one and updates only the
                    // rows that changed.
                    adapter.submitList(it.b)
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        val navigator = viewModel.navigator

        // The value inside a Right is ignored, because an emission only signals that the sheet
        // should appear.
        navigator.live { showCancellationBottomSheet }.subscribe {
            when (it) {
                is Either.Right -> {
                    cancelPaymentBottomSheet.show(
                        supportFragmentManager,
                        BOTTOM_SHEET_DIALOG_TAG
                    )
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        navigator.live { dismissBottomSheet }.subscribe {
            when (it) {
                is Either.Right -> cancelPaymentBottomSheet.dismiss()
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        navigator.live { showConfirmCancellationDialog }.subscribe {
            when (it) {
                is Either.Right -> confirmCancellationAlertDialog.show(
                    supportFragmentManager,
                    "Dialog"
                )
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        navigator.live { closeActivity }.subscribe {
            when (it) {
                is Either.Right -> finish()
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        // Success needs no UI action here; only the error side is handled.
        navigator.live { errorCancellingTransaction }.subscribe {
            when (it) {
                is Either.Right -> Unit
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the first one right after onCreate, so the list is
        // reloaded each time the screen returns.
        viewModel.refresh()
    }

    override fun onToolbarNavigationClick() {
        viewModel.onTransactionHistoryBack()
    }

    private fun setUpBottomSheet() {
        cancelPaymentBottomSheet = CancelPaymentBottomSheetDialogFragment()
        // true means the user chose to cancel the payment and false means the sheet was dismissed;
        // the subscription is added to disposables.
        disposables += cancelPaymentBottomSheet.proceedToCancelPayment.subscribe {
            if (it) {
                viewModel.onBottomSheetCancelPaymentButtonClick()
            } else {
                viewModel.onBottomSheetDismissButtonClick()
            }
        }
    }

    private fun setUpAlertDialog() {
        confirmCancellationAlertDialog = ConfirmationDialogFragment.newInstance(
            this,
            StringResource(com.solretia.weenergies.R.string.cancellation_dialog_message),
            positiveResId = StringResource(
                com.solretia.weenergies.R.string.cancellation_dialog_positive
            ),
            negativeResId = StringResource(
                com.solretia.weenergies.R.string.cancellation_dialog_negative
            )
        )

        disposables += confirmCancellationAlertDialog.answer.subscribe {
            // The dialog's answer is passed on unchanged; the view model decides what it means.
            viewModel.cancelConfirmationDialogAction(it)
        }
    }

    companion object {
        /**
         * start writes this key and the view model factory reads it, so both must use the same
         * value.
         */
        private const val ACCOUNT_ID_KEY = "Account ID"
        private const val BOTTOM_SHEET_DIALOG_TAG = "Bottom Sheet dialog tag"

        /**
         * The activity is launched with the fragment's context, and the account id goes into the
         * intent as an extra.
         */
        fun start(fragment: Fragment, accountId: String) {
            val intent = Intent(fragment.context, PaymentHistoryActivity::class.java).apply {
                this.putExtra(ACCOUNT_ID_KEY, accountId)
            }
            fragment.startActivity(intent)
        }
    }

}
