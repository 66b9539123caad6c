/*
 * Shows one bill's details and connects user actions to BillDetailViewModel. setViewBindings
 * copies views out of the binding into lateinit fields and attaches click handlers. onViewCreated
 * then subscribes to the view model's value streams and to its navigator's event streams. Each of
 * those live streams emits an Either: a Right updates a view or starts a screen, and a Left goes
 * to onErrorSubmitted. Most taps call view model methods, which answer through the navigator
 * streams instead of navigating here. onResume reloads the data, and a bill picked on the bill
 * history screen comes back through onActivityResult into selectBill.
 */
package com.solretia.weenergies.screens.billdetails

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.BillingPeriodSelectorLayoutBinding
import com.solretia.weenergies.databinding.FragmentBillDetailsBinding
import com.solretia.weenergies.screens.billdetails.history.BillHistoryActivity
import com.solretia.weenergies.screens.makepayment.MakePaymentActivity
import com.solretia.weenergies.screens.overview.OverviewDisconnectionsDialogFragment
import com.solretia.weenergies.screens.paymenthistory.PaymentHistoryActivity
import com.solretia.weenergies.screens.paymentoptions.PaymentOptionsActivity
import com.solretia.weenergies.screens.tooltip.TooltipActivity
import com.solretia.weenergies.screens.viewbillpdf.ViewBillPdfActivity
import com.solretia.weenergies.uimodels.AccountStatusListItem
import com.solretia.weenergies.uimodels.BillBreakdown
import com.solretia.weenergies.uimodels.BillHeader
import com.solretia.weenergies.uimodels.BillPaymentActionState
import com.solretia.weenergies.utils.PromptScreenViewDecorator
import com.solretia.weenergies.utils.StatusBarStyle
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.view.AdapterView
import com.solretia.weenergies.view.CallSupportDialogFragment
import com.solretia.weenergies.view.ConfirmationDialogFragment
import com.solretia.weenergies.view.SquareCardView
import io.reactivex.rxkotlin.plusAssign
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instance

/**
 * Public request code for bill history results, value 1; inside this fragment the private
 * BILL_HISTORY_REQUEST_CODE, with the same value, is the one used.
 */
const val REQUEST_CODE_BILL_HISTORY = 1
private const val LAUNCH_BROWSER_TAG = "Launch Browser"

class BillDetailsFragment : BaseMvvmFragment(), KodeinAware {
    override val layoutResourceId: Int = R.layout.fragment_bill_details
    /**
     * Built by the viewBinding delegate from FragmentBillDetailsBinding::bind; the view fields
     * below are copied out of it in setViewBindings.
     */
    override val binding  by viewBinding(FragmentBillDetailsBinding::bind)
    /**
     * Binds the billing period selector from the same root view; being lazy, it binds once on
     * first use in setViewBindings and keeps that binding afterwards.
     */
    private val billSelectorBinding by lazy { BillingPeriodSelectorLayoutBinding.bind(binding.root) }
    /**
     * Resolved from Kodein through the instance delegate.
     */
    override val viewModel: BillDetailViewModel by instance()
    override val statusBarStyle = StatusBarStyle.LIGHT

    /**
     * Lateinit view references, all assigned in setViewBindings; reading any of them before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var scrollContainer: NestedScrollView
    private lateinit var billingPeriodView: TextView
    private lateinit var dueDateView: TextView
    private lateinit var balanceSymbol: TextView
    private lateinit var balanceView: TextView
    private lateinit var makePaymentButton: TextView
    private lateinit var expandableList: ExpandableBillList
    private lateinit var defaultGroup: View
    private lateinit var emptyGroup: View
    private lateinit var paymentOptionsCard: SquareCardView
    private lateinit var viewTransactionsCard: SquareCardView
    private lateinit var accountStatusList: AdapterView
    private lateinit var billingStatementButton: Button
    private lateinit var viewPdfDrawer: View
    private lateinit var viewBillInsertsDrawer: View
    /**
     * Applies the prompt screen parameters that the view model's promptScreenParameters stream
     * pushes.
     */
    private val promptScreenDecorator = PromptScreenViewDecorator(this)
    /**
     * Built on the first tap of the bill inserts drawer and reused for later taps; it is lazy
     * because requireContext needs the fragment to be attached.
     */
    private val confirmLeaveAppDialog by lazy {
        ConfirmationDialogFragment.newInstance(
            requireContext(),
            StringResource(R.string.leave_app_dialog_title, StringResource(R.string.company_name_short)),
            StringResource(R.string.leave_app_dialog_message, StringResource(R.string.company_name_short)),
            StringResource(R.string.leave_app_dialog_positive),
            StringResource(R.string.leave_app_dialog_negative),
        ).apply {
            // Only a yes answer asks the view model to open the inserts; the browser itself opens
            // later, when the launchBillInsertScreen navigation event arrives.
            answer.subscribe { if (it) this@BillDetailsFragment.viewModel.viewBillInserts() }
        }
    }

    /**
     * Runs inside binding.run, so bare names resolve to the binding's views first; fields that
     * share a name with a binding view are qualified with this@BillDetailsFragment for that
     * reason.
     */
    override fun setViewBindings() = binding.run {
        super.setViewBindings()
        scrollContainer = nestedScrollContainer
        billingPeriodView = billSelectorBinding.billingPeriodSelector
        dueDateView = dueDate
        balanceSymbol = billDetailsTotalAmountDueSymbol
        balanceView = totalAccountBalance
        // Without the qualifier, the left side would name the binding's own read-only view and not
        // the fragment field.
        this@BillDetailsFragment.makePaymentButton = makePaymentButton
        expandableList = expandableBillItemsList
        defaultGroup = billDetailsDefaultGroup
        // The empty group is an included layout, so its root view is the one that gets shown and
        // hidden.
        emptyGroup = billDetailsEmptyGroup.root
        paymentOptionsCard = billDetailPaymentOptionsCard
        viewTransactionsCard = billDetailViewPaymentHistoryCard
        this@BillDetailsFragment.accountStatusList = accountStatusList
        this@BillDetailsFragment.billingStatementButton = billingStatementButton
        viewPdfDrawer = billDetailViewBillPdfCard
        viewBillInsertsDrawer = billDetailViewBillInsertsCard
        // The billing statement button and the PDF drawer both open the bill PDF.
        billingStatementButton.setOnClickListener { onOpenPdfBillClicked() }
        makePaymentButton.setOnClickListener { onMakePaymentClicked() }
        paymentOptionsCard.setOnClickListener { onPaymentOptionDrawerClicked() }
        viewTransactionsCard.setOnClickListener { onPaymentHistoryClicked() }
        viewPdfDrawer.setOnClickListener { onOpenPdfBillClicked() }
        viewBillInsertsDrawer.setOnClickListener { onOpenBillInsertsClicked() }
        // Tapping the billing period text opens bill history through the view model.
        billingPeriodView.setOnClickListener { onViewBillHistoryClicked() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this fragment instance across configuration changes, so its fields and
        // already-built lazy values are not recreated with the activity.
        retainInstance = true
    }

    /**
     * Subscribes after the base setup, so the lateinit view fields are expected to be set by this
     * point; each subscription renders one view model stream.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The expandable list reports info and cancel taps straight to the view model, which
        // answers through the tooltip and cancel-dialog navigation events below.
        expandableList.setOnInfoClickListener(viewModel::onTooltipClick)
        expandableList.setOnCancelClickListener(viewModel::onCancelAutoPayClick)

        // Each live call takes a label and a lambda that picks one of the view model's streams;
        // inside run, names such as header refer to view model members.
        viewModel.run {
            live<PromptScreenViewDecorator.Parameters>("Prompt screen parameters") { promptScreenParameters }
                .subscribe {
                    when (it) {
                        is Either.Right -> promptScreenDecorator.setParameters(it.b)
                        is Either.Left -> onErrorSubmitted(it.a)
                    }
                }

            // true hides the default content and shows the empty layout, and false does the
            // reverse, so exactly one of the two groups is visible.
            live<Boolean>("Empty View Visible") { emptyViewVisible }
                .subscribe { result ->
                    when(result){
                        is Either.Right -> result.b.let {
                            defaultGroup.isGone = it
                            emptyGroup.isVisible = it
                        }
                        is Either.Left -> onErrorSubmitted(result.a)
                    }
                }

            // A header value fills the billing period, due date and total through
            // handleBillHeaderSuccess.
            live<BillHeader>("Bill header") { header }
                .subscribe {
                    when (it) {
                        is Either.Right -> handleBillHeaderSuccess(it.b)
                        is Either.Left -> onErrorSubmitted(it.a)
                    }
                }

            // A new adapter is built for each emitted list, and taps on a disconnection support
            // number are passed to the view model.
            live<List<AccountStatusListItem>>("Account status") { accountStatus }
                .subscribe { result ->
                    when (result) {
                        is Either.Right -> {
                            accountStatusList.adapter =
                                AccountStatusAdapter(result.b, viewModel::onDisconnectionSupportNumberClicked)
                        }
                        is Either.Left -> onErrorSubmitted(result.a)
                    }
                }

            live<BillPaymentActionState>("Payment action state") { paymentActionState }
                .subscribe {
                    when(it){
                        is Either.Right -> handleBillPaymentActionUpdate(it.b)
                        is Either.Left -> onErrorSubmitted(it.a)
                    }
                }

            live<Boolean>("Billing statement visibility") { billingStatementVisibility }
                .subscribe {
                    when(it){
                        is Either.Right -> { billingStatementButton.isVisible = it.b }
                        is Either.Left -> onErrorSubmitted(it.a)
                    }
                }

            live<BillBreakdown>("Bill breakdown") { billBreakdown }
                .subscribe {
                    when(it){
                        is Either.Right -> expandableList.setData(it.b)
                        is Either.Left -> onErrorSubmitted(it.a)
                    }
                }

            live<Boolean>("View Transaction Visible") { viewTransactionButtonVisible }
                .subscribe {
                    when(it){
                        is Either.Right -> viewTransactionsCard.isVisible = it.b
                        is Either.Left -> onErrorSubmitted(it.a)
                    }
                }

            live<Boolean>("Show payment options drawer") { showPaymentOptionsDrawer }
                .subscribe {
                    when(it){
                        is Either.Right -> paymentOptionsCard.isVisible = it.b
                        is Either.Left -> onErrorSubmitted(it.a)
                    }
                }

            // A true value puts the new-label drawable on the card title; false passes 0 instead
            // of a drawable id.
            live<Boolean>("Show payment options label") { showPaymentOptionsNewLabel }
                .subscribe {
                    when(it){
                        is Either.Right -> paymentOptionsCard.setCardTitleLabel(if (it.b) R.drawable.label_new else 0)
                        is Either.Left -> onErrorSubmitted(it.a)
                    }
                }

            // Navigation requests arrive as events from the view model's navigator, and each one
            // starts a screen or dialog here.
            val navigator = viewModel.navigator
            // Started for a result with BILL_HISTORY_REQUEST_CODE; the chosen bill comes back
            // through onActivityResult.
            navigator.live(BillDetailViewModel.Navigator::launchBillHistoryScreen).subscribe {
                when(it){
                    is Either.Right -> BillHistoryActivity.startForResult(this@BillDetailsFragment,it.b,BILL_HISTORY_REQUEST_CODE)
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }
            // The emitted value is handed to the payment screen as its start argument.
            navigator.live(BillDetailViewModel.Navigator::launchPaymentScreen).subscribe {
                when(it){
                    is Either.Right -> MakePaymentActivity.start(requireContext(), it.b)
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }
            navigator.live(BillDetailViewModel.Navigator::launchPaymentOptionsScreen).subscribe {
                when(it){
                    is Either.Right -> PaymentOptionsActivity.start(requireContext())
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }
            navigator.live(BillDetailViewModel.Navigator::launchTransactionHistoryScreen).subscribe {
                when(it){
                    is Either.Right -> PaymentHistoryActivity.start(this@BillDetailsFragment,it.b)
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }
            // Reached only after the leave-app dialog is confirmed; the bill inserts address comes
            // from a string resource and is sent out as an ACTION_VIEW intent for another app to
            // open.
            navigator.live(BillDetailViewModel.Navigator::launchBillInsertScreen).subscribe {
                when(it){
                    is Either.Right -> {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(getString(R.string.bill_details_bill_inserts_url))
                            )
                        )
                    }
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }
            // Scrolls the container back to the top, and skips the call when the scroll position
            // is already 0.
            navigator.live(BillDetailViewModel.Navigator::resetScrollPosition).subscribe {
                when(it){
                    is Either.Right -> {
                        if (scrollContainer.scrollY != 0) {
                            scrollContainer.fullScroll(View.FOCUS_UP)
                        }
                    }
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }
            // Shows the support call dialog for the emitted value in this fragment's child
            // fragment manager, with no tag.
            navigator.live(BillDetailViewModel.Navigator::launchPhoneNumberScreen).subscribe {
                when(it){
                    is Either.Right -> CallSupportDialogFragment(it.b).show(childFragmentManager,null)
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }
            // Opens the tooltip with the emitted title and description string ids and an empty
            // middle string.
            navigator.live(BillDetailViewModel.Navigator::launchTooltipScreen).subscribe {
                when(it){
                    is Either.Right -> TooltipActivity.start(
                        requireContext(),
                        StringResource(it.b.toolbarTitleId),
                        StringResource.EMPTY,
                        StringResource(it.b.descriptionId)
                    )
                    is Either.Left -> onErrorSubmitted(it.a)

                }
            }
            // Asks the user to confirm cancelling automatic payment; every answer the dialog emits
            // is forwarded to cancelConfirmationDialogAction.
            navigator.live(BillDetailViewModel.Navigator::cancelAutomaticPaymentDialog).subscribe {
                when(it){
                    is Either.Right ->{
                        OverviewDisconnectionsDialogFragment(
                            getString(StringResource(R.string.automatic_payment_dialog_title)),
                            getString(StringResource(R.string.automatic_payment_dialog_message)),
                            getString(StringResource(R.string.automatic_payment_dialog_negative_button)),
                            getString(StringResource(R.string.automatic_payment_dialog_positive_button))
                        ).apply {
                            show(this@BillDetailsFragment.childFragmentManager, "Automatic Payment Dialog")
                            // The answer subscription goes into the fragment's disposables, so it
                            // is disposed together with them.
                            this@BillDetailsFragment.disposables += value.subscribe { answer ->
                                this@BillDetailsFragment.viewModel.cancelConfirmationDialogAction(answer)
                            }
                        }
                    }
                    is Either.Left -> onErrorSubmitted(it.a)

                }
            }

        }
    }

    /**
     * Parameters come in the order data, requestCode, resultCode. Only bill history results are
     * handled; a null data intent means nothing was chosen and is ignored, and resultCode is not
     * checked.
     */
    override fun onActivityResult(data: Intent?, requestCode: Int, resultCode: Int) {
        when (requestCode) {
            BILL_HISTORY_REQUEST_CODE -> {
                data ?: return
                val billSelection = BillHistoryActivity.parseResult(data)
                viewModel.selectBill(billSelection)
            }
        }
    }

    /**
     * Opts this fragment in to the base class's activity result delivery, which feeds
     * onActivityResult.
     */
    override fun shouldRegisterForActivityResult(): Boolean = true



    /**
     * Asks the view model to reload each time the screen comes back to the foreground, including
     * after the history, payment and PDF screens close.
     */
    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }

    /**
     * The symbol and the amount share the total's enabled state so they are styled together; the
     * amount is formatted into the bill_details_total_format string.
     */
    private fun handleBillHeaderSuccess(billHeader: BillHeader) {
        // Bind billing period info
        billingPeriodView.text = getString(billHeader.billingPeriod)
        dueDateView.text = getString(R.string.bill_details_due_date, billHeader.dueDate)
        balanceView.text = getString(R.string.bill_details_total_format, billHeader.total.amountDue)
        balanceSymbol.isEnabled = billHeader.total.isEnabled
        balanceView.isEnabled = billHeader.total.isEnabled
    }

    /**
     * The pay button's label and visibility come from one state object, so they always change
     * together.
     */
    private fun handleBillPaymentActionUpdate(paymentActionState: BillPaymentActionState) {
        makePaymentButton.text = getString(paymentActionState.text)
        makePaymentButton.isVisible = paymentActionState.isVisible
    }

    /**
     * Click handlers go through the base class's throttle before they call the view model.
     */
    private fun onMakePaymentClicked() {
        throttle { viewModel.makePayment() }
    }

    private fun onPaymentOptionDrawerClicked() {
        throttle { viewModel.onPaymentOptionDrawerClicked() }
    }

    private fun onPaymentHistoryClicked(){
        throttle { viewModel.viewTransactionHistory() }
    }

    /**
     * The PDF screen is started directly, with no step through the view model.
     */
    private fun onOpenPdfBillClicked(){
        throttle { ViewBillPdfActivity.start(requireContext()) }
    }

    private fun onOpenBillInsertsClicked() {
        // The browser is not opened from here. A yes in the dialog calls
        // viewModel.viewBillInserts, and this screen only opens the inserts page when the
        // launchBillInsertScreen navigation emits.
        throttle { confirmLeaveAppDialog.show(parentFragmentManager, "Launch Browser") }
    }

    private fun onViewBillHistoryClicked(){
        throttle { viewModel.viewBillHistory() }
    }

    companion object {
        /**
         * Used both to start bill history and to match its result, so the two values cannot drift
         * apart.
         */
        private const val BILL_HISTORY_REQUEST_CODE = 1
    }
}
