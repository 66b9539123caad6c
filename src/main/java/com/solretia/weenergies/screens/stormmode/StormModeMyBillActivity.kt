/*
 * Shows a bill summary screen in storm mode: the activity gets its view model from Kodein, stores
 * view references from the binding, and subscribes to four view-model streams plus one navigator
 * stream. Each stream delivers an Either: Left values go to onErrorSubmitted, and Right values
 * update the due date, balance, account status list, breakdown list or payment button. A tap on
 * the payment button asks the view model to make a payment. The screen only opens
 * MakePaymentActivity when the navigator stream later emits a value. The handlers read the
 * lateinit view fields, so setViewBindings must assign them before any stream delivers.
 */
package com.solretia.weenergies.screens.stormmode

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import arrow.core.Either.Left
import arrow.core.Either.Right

import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmActivity
import com.solretia.weenergies.databinding.ActivityStormModeMyBillBinding
import com.solretia.weenergies.screens.billdetails.AccountStatusAdapter
import com.solretia.weenergies.screens.billdetails.ExpandableBillList
import com.solretia.weenergies.screens.makepayment.MakePaymentActivity
import com.solretia.weenergies.uimodels.BillHeader
import com.solretia.weenergies.uimodels.BillPaymentActionState
import com.solretia.weenergies.utils.LoadingSpinnerDecorator
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.view.AdapterView

import org.kodein.di.Kodein
import org.kodein.di.generic.instance

class StormModeMyBillActivity : BaseMvvmActivity<StormModeMyBillViewModel>() {

    override val viewModel: StormModeMyBillViewModel by instance()

    override fun Kodein.Builder.configureKodein() {
        // The six instance() arguments are each resolved from the Kodein container by the type of
        // the matching constructor parameter.
        bindViewModel {
            StormModeMyBillViewModel(
                instance(),
                instance(),
                instance(),
                instance(),
                instance(),
                instance()
            )
        }
    }
    private lateinit var makePaymentButton: TextView
    private lateinit var dueDate: TextView
    private lateinit var billDetailsTotalAmountDueSymbol: TextView
    private lateinit var totalAccountBalance: TextView
    private lateinit var expandableBillItemsList: ExpandableBillList
    private lateinit var accountStatusList: AdapterView
    /**
     * The binding is inflated on first access with no locking, so it must only be touched from the
     * main thread.
     */
    override val binding: ActivityStormModeMyBillBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityStormModeMyBillBinding.inflate(layoutInflater)
    }

    private val loadingSpinner = LoadingSpinnerDecorator(this)

    override fun setViewBindings() {
        super.setViewBindings()
        makePaymentButton = binding.makePaymentButton
        dueDate = binding.dueDate
        billDetailsTotalAmountDueSymbol = binding.billDetailsTotalAmountDueSymbol
        totalAccountBalance = binding.totalAccountBalance
        expandableBillItemsList = binding.expandableBillItemsList
        accountStatusList = binding.accountStatusList

        // The button only forwards to onMakePaymentClicked, which applies the throttle.
        makePaymentButton.setOnClickListener {     //  Click listener for Make Payment button
            onMakePaymentClicked()
        }

        // The safe call skips edge-to-edge adjustment when the screen has no toolbar.
        toolbar?.adaptTopViewToEdgeToEdge()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        loadingSpinner.bind()

        // The header arrives as an optional value inside Right; when it is empty, nothing is drawn
        // and the previous values stay on screen.
        val billLiveData = viewModel.live("Bill header") { header }
        billLiveData.subscribe { result ->
            when (result) {
                is Left -> onErrorSubmitted(result.a)
                is Right -> result.b.orNull()?.let {
                    handleBillHeaderSuccess(it)
                }
            }
        }

        val accountStatusLiveData = viewModel.live("Account status") { accountStatus }
        accountStatusLiveData.subscribe { result ->
            when (result) {
                is Left -> onErrorSubmitted(result.a)
                is Right -> result.b.orNull()?.let {
                    // Each emission replaces the whole adapter, and the adapter's callback routes
                    // disconnection-support taps back to the view model.
                    accountStatusList.adapter = AccountStatusAdapter(it, { viewModel.onDisconnectionSupportNumberClicked() })
                }
            }
        }

        val billBreakdownLiveData = viewModel.live("Bill breakdown") { billBreakdown }
        billBreakdownLiveData.subscribe { result ->
            when (result) {
                is Left -> onErrorSubmitted(result.a)
                is Right -> result.b.let { billBreakdownList ->
                    expandableBillItemsList.setData(billBreakdownList)
                }
            }
        }

        val paymentActionLiveData = viewModel.live("Payment action state") { paymentActionState }
        paymentActionLiveData.subscribe { result ->
            when (result) {
                is Left -> onErrorSubmitted(result.a)
                is Right -> result.b.let {
                    handleBillPaymentActionUpdate(it)
                }
            }
        }

        // Each Right value from the navigator is passed as-is to MakePaymentActivity.start, with
        // this activity as the context.
        val paymentActionNavigationLiveData = viewModel.navigator.live { launchPaymentScreen }
        paymentActionNavigationLiveData.subscribe { result ->
            when (result) {
                is Left -> onErrorSubmitted(result.a)
                is Right -> MakePaymentActivity.start(this, result.b)
            }
        }
    }

    private fun onMakePaymentClicked() {
        // The payment request runs inside throttle, and navigation comes back through the
        // navigator stream rather than from this call.
        throttle {
            viewModel.makePayment()
        }
    }

    private fun handleBillHeaderSuccess(billHeader: BillHeader) {
        dueDate.text = getString(R.string.bill_details_due_date, billHeader.dueDate)
        totalAccountBalance.text = getString(R.string.bill_details_total_format, billHeader.total.amountDue)
        // The currency symbol and the amount share one enabled flag, so they always change state
        // together.
        billDetailsTotalAmountDueSymbol.isEnabled = billHeader.total.isEnabled
        totalAccountBalance.isEnabled = billHeader.total.isEnabled
    }

    private fun handleBillPaymentActionUpdate(paymentActionState: BillPaymentActionState) {
        makePaymentButton.text = getString(paymentActionState.text)
        // GONE removes the button from the layout instead of leaving an empty gap.
        makePaymentButton.visibility = if (paymentActionState.isVisible) View.VISIBLE else View.GONE
    }

    companion object {
        fun start(context: Context) {
            // The intent carries no extras; all bill data comes from the view model's streams.
            context.startActivity(Intent(context, StormModeMyBillActivity::class.java))
        }
    }
}
