/*
 * Builds the account overview screen by subscribing, in onViewCreated, to streams from an
 * OverviewViewModel, several card view models and that view model's navigator, all obtained
 * through Kodein. Each stream yields an Either. A Right value updates cached views, swaps a child
 * fragment into a card container, or opens an activity or dialog, and a Left goes to
 * onErrorSubmitted. The subscriptions read lateinit view fields that setViewBindings fills, so
 * those fields must be set before any stream emits. Card fragments are placed with replace under
 * companion-object tags and later found by those tags to be hidden or removed, and onResume
 * refreshes two of the view models.
 */
package com.solretia.weenergies.screens.overview

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.FragmentOverviewBinding
import com.solretia.weenergies.models.BannerCard
import com.solretia.weenergies.screens.billdetails.AccountStatusAdapter
import com.solretia.weenergies.screens.billdetails.DollarLimitAlertCardFragment
import com.solretia.weenergies.screens.makepayment.MakePaymentActivity
import com.solretia.weenergies.screens.servicechoice.ServiceChoiceActivity
import com.solretia.weenergies.screens.usage.BillComparisonFragment
import com.solretia.weenergies.screens.viewbillpdf.ViewBillPdfActivity
import com.solretia.weenergies.uimodels.AccountStatusListItem
import com.solretia.weenergies.uimodels.BillPaymentActionState
import com.solretia.weenergies.utils.PromptScreenViewDecorator
import com.solretia.weenergies.utils.StatusBarStyle
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.setClickableSpan
import com.solretia.weenergies.view.AdapterView
import com.solretia.weenergies.view.CallSupportDialogFragment
import com.solretia.weenergies.view.SquareCardView
import io.reactivex.rxkotlin.plusAssign
import org.kodein.di.generic.instance

/**
 * Reads nothing from savedInstanceState or an arguments bundle; all displayed content arrives
 * through the injected view models after the view is created.
 */
class OverviewFragment : BaseMvvmFragment() {

    override val layoutResourceId = R.layout.fragment_overview
    override val statusBarStyle =
        StatusBarStyle.LIGHT

    override val binding by viewBinding(FragmentOverviewBinding::bind)

    /**
     * View references are copied out of the binding in setViewBindings. Because they are lateinit,
     * reading any of them before that method has run throws UninitializedPropertyAccessException.
     */
    private lateinit var totalAmountDueView: TextView
    private lateinit var dueDateView: TextView
    private lateinit var accountStatusList: AdapterView
    private lateinit var billingStatementButton: Button
    private lateinit var overviewCtaButton: Button
    private lateinit var backgroundContainer: ImageView

    /**
     * The groups and containers below are switched between VISIBLE and GONE mostly by the
     * contextual-cards Triple. A ConstraintLayout Group applies its visibility to every view it
     * references, so one assignment can show or hide a whole block.
     */
    private lateinit var nestedScrollView: NestedScrollView
    private lateinit var amountDueGroup: Group
    private lateinit var disconnectedAccountGroup: Group
    private lateinit var illustrationView: ImageView
    private lateinit var headerView: TextView
    private lateinit var bodyView: TextView
    private lateinit var overviewBillDetailsContainer: ViewGroup
    private lateinit var errorTitle: TextView
    private lateinit var errorMessage: TextView
    private lateinit var largeHeader: TextView
    private lateinit var footer: TextView
    private lateinit var smallHeader: TextView
    private lateinit var serviceChoiceCard: SquareCardView
    private lateinit var newAccountGroup: Group
    private lateinit var manageServiceApptGroup: Group
    private lateinit var serviceAppointmentsContainer: View
    private lateinit var generalContextualCardGroup: Group

    /**
     * Copies each view out of the binding into its field, then wires the three click listeners.
     * Each listener only forwards to the view model from inside throttle.
     */
    override fun setViewBindings() {
        super.setViewBindings()

        binding.apply {
            totalAmountDueView = totalAmountDue
            dueDateView = dueDate
            // Where a field has the same name as the binding property, the this@OverviewFragment
            // receiver is required. Inside binding.apply the bare name resolves to the binding's
            // own property.
            this@OverviewFragment.accountStatusList = accountStatusList
            this@OverviewFragment.billingStatementButton = billingStatementButton
            this@OverviewFragment.overviewCtaButton =
                overviewCtaButton
            backgroundContainer =
                overviewBackgroundContainer
            this@OverviewFragment.nestedScrollView = nestedScrollView
            this@OverviewFragment.amountDueGroup = amountDueGroup
            this@OverviewFragment.disconnectedAccountGroup =
                disconnectedAccountGroup
            illustrationView = illustration
            headerView = header
            bodyView = body
            overviewBillDetailsContainer =
                overviewBillDetails
            this@OverviewFragment.errorTitle = errorTitle
            this@OverviewFragment.errorMessage = errorMessage
            this@OverviewFragment.largeHeader = largeHeader
            this@OverviewFragment.footer = footer
            this@OverviewFragment.smallHeader = smallHeader
            serviceChoiceCard =
                serviceChoiceDrawer
            this@OverviewFragment.newAccountGroup = newAccountGroup
            manageServiceApptGroup =
                manageServiceApptsGroup
            serviceAppointmentsContainer =
                serviceAppointmentsContainerOverview
            this@OverviewFragment.generalContextualCardGroup =
                generalContextualCardGroup

            // These bare names resolve to the binding's views, which are the same objects just
            // stored in the fields.
            billingStatementButton.setOnClickListener { throttle { viewModel.onBillingStatementClick() } }
            overviewCtaButton.setOnClickListener { throttle { viewModel.onCtaClicked() } }
            serviceChoiceCard.setOnClickListener { throttle { viewModel.viewServiceChoice() } }
        }
    }

    /**
     * Kodein's by instance() delegates resolve lazily, so each view model is fetched when
     * onViewCreated or onResume first touches it.
     */
    override val viewModel: OverviewViewModel by instance()
    private val bannerPaymentArrangementViewModel by instance<BannerPaymentArrangementViewModel>()
    private val bannerCardViewModel by instance<BannerCardViewModel>()
    private val serviceChoiceCardViewModel by instance<ServiceChoiceCardViewModel>()
    private val paymentArrangementCardViewModel by instance<PaymentArrangementCardViewModel>()
    private val overviewPromoteEnergyEfficiencyCardViewModel
            by instance<OverviewPromoteEnergyEfficiencyCardViewModel>()
    private val overviewServiceAppointmentsCardViewModel
            by instance<ServiceAppointmentsCardViewModel>()
    private val manageServiceCardViewModel by instance<ManageServiceCardViewModel>()

    /**
     * Every subscription follows one pattern. live takes a label and a lambda that picks the
     * stream, and the handler branches on Right to update the screen and on Left to report the
     * error. Registration order does not set priority: where two streams touch the same view, such
     * as the CTA button's visibility, the later emission wins.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.apply {
            live<PromptScreenViewDecorator.Parameters>("Prompt screen parameters") { promptScreenParameters }.subscribe { result ->
                when (result) {
                    is Either.Right -> {
                        // Each field is optional and is applied only when non-null, so a null
                        // leaves that view as it was instead of resetting it. For example,
                        // parameters carrying only largeHeaderVisibility = GONE hide the large
                        // header but keep its text, the body text and the illustration unchanged.
                        val parameters = result.b
                        parameters.illustrationId?.let { illustrationView.setImageResource(it) }
                        parameters.headerVisibility?.let { headerView.visibility = it }
                        parameters.bodyTextResource?.let { bodyView.text = bodyView.getString(it) }
                        parameters.largeHeaderResource?.let { largeHeader.text = largeHeader.getString(it) }
                        parameters.largeHeaderVisibility?.let { largeHeader.visibility = it }
                        parameters.smallHeaderResource?.let { smallHeader.text = smallHeader.getString(it) }
                        parameters.smallHeaderVisibility?.let { smallHeader.visibility = it }
                        parameters.footerVisibility?.let { footer.visibility = it }
                    }
                    is Either.Left -> onErrorSubmitted(result.a)
                }
            }

            live<OverviewHeader>("Overview header") { overviewHeader }.subscribe { result ->
                when (result) {
                    is Either.Right -> {
                        val header = result.b
                        // amountDue and dueDate go into the format strings unchanged; no number or
                        // date formatting is done in this fragment.
                        totalAmountDueView.text = getString(R.string.bill_details_total_format, header.amountDue)
                        dueDateView.text = getString(R.string.bill_details_due_date, header.dueDate)
                    }
                    is Either.Left -> onErrorSubmitted(result.a)
                }
            }

            live<List<AccountStatusListItem>>("Account status") { accountStatus }.subscribe { result ->
                when (result) {
                    is Either.Right -> {
                        // A new adapter is built for each list emission. Clicking any row calls
                        // onDisconnectionSupportNumberClicked, whichever row it is.
                        accountStatusList.setAdapter(
                            AccountStatusAdapter(result.b) {
                                onDisconnectionSupportNumberClicked()
                            }
                        )
                    }
                    is Either.Left -> onErrorSubmitted(result.a)
                }
            }

            live<Boolean>("Account status visibility") { accountStatusVisibility }.subscribe { result ->
                when (result) {
                    is Either.Right -> {
                        // GONE rather than INVISIBLE, so the list gives up its layout space when
                        // the value is false; the billing statement button below follows the same
                        // rule.
                        accountStatusList.visibility =
                            if (result.b) View.VISIBLE else View.GONE
                    }
                    is Either.Left -> onErrorSubmitted(result.a)
                }
            }

            live<Boolean>("Billing statement visibility") { billingStatementVisibility }.subscribe { result ->
                when (result) {
                    is Either.Right -> {
                        billingStatementButton.visibility =
                            if (result.b) View.VISIBLE else View.GONE
                    }
                    is Either.Left -> onErrorSubmitted(result.a)
                }
            }

            live<BillPaymentActionState>("Payment action state") { paymentActionState }.subscribe { result ->
                when (result) {
                    is Either.Right -> {
                        // The state supplies all four button properties: visibility, text,
                        // background drawable id and text colour id. The last two are resolved
                        // through requireContext(), which throws IllegalStateException if the
                        // fragment is not attached when the state arrives.
                        val state = result.b
                        overviewCtaButton.visibility =
                            if (state.isVisible) View.VISIBLE else View.GONE
                        overviewCtaButton.text =
                            getString(state.text)
                        overviewCtaButton.background =
                            ContextCompat.getDrawable(requireContext(), state.backgroundDrawableId)
                        overviewCtaButton.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                state.textColorId
                            )
                        )
                    }
                    is Either.Left -> onErrorSubmitted(result.a)
                }
            }

            // The three flags arrive together as one Triple, so every group's visibility is set in
            // a single handler and cannot be left half updated between emissions.
            live<Triple<Boolean, Boolean, Boolean>>("Display Contextual Cards") { contextualCardsLogic }.subscribe { result ->
                when (result) {
                    is Either.Right -> {
                        val contextualCards = result.b
                        // first: disconnected account, third: new account, second: hides the general contextual cards
                        if (contextualCards.first) {
                            // The disconnected layout keeps only the disconnected group and the
                            // service appointments container visible. It does not touch
                            // overviewCtaButton, which keeps whatever the payment action state
                            // last set.
                            amountDueGroup.visibility = View.GONE
                            generalContextualCardGroup.visibility = View.GONE
                            disconnectedAccountGroup.visibility = View.VISIBLE
                            overviewBillDetailsContainer.visibility = View.GONE
                            newAccountGroup.visibility = View.GONE
                            serviceAppointmentsContainer.visibility = View.VISIBLE
                            manageServiceApptGroup.visibility = View.GONE

                        } else {
                            if (contextualCards.third) {
                                disconnectedAccountGroup.visibility = View.GONE
                                amountDueGroup.visibility = View.GONE
                                generalContextualCardGroup.visibility = View.GONE
                                overviewBillDetailsContainer.visibility = View.GONE
                                newAccountGroup.visibility = View.VISIBLE
                                serviceAppointmentsContainer.visibility = View.VISIBLE
                                manageServiceApptGroup.visibility = View.VISIBLE
                                // Only this new-account branch hides the CTA button. A later
                                // paymentActionState emission with isVisible true can show it
                                // again, because that stream also sets the button's visibility.
                                overviewCtaButton.visibility = View.GONE
                            } else {
                                // Differs from the default branch below only in keeping the
                                // general contextual card group GONE.
                                if (contextualCards.second) {
                                    disconnectedAccountGroup.visibility = View.GONE
                                    amountDueGroup.visibility = View.VISIBLE
                                    generalContextualCardGroup.visibility = View.GONE
                                    overviewBillDetailsContainer.visibility = View.VISIBLE
                                    newAccountGroup.visibility = View.GONE
                                    serviceAppointmentsContainer.visibility = View.VISIBLE
                                    manageServiceApptGroup.visibility = View.VISIBLE

                                } else {
                                    amountDueGroup.visibility = View.VISIBLE
                                    generalContextualCardGroup.visibility = View.VISIBLE
                                    disconnectedAccountGroup.visibility = View.GONE
                                    overviewBillDetailsContainer.visibility = View.VISIBLE
                                    newAccountGroup.visibility = View.GONE
                                    serviceAppointmentsContainer.visibility = View.VISIBLE
                                    manageServiceApptGroup.visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                    is Either.Left -> onErrorSubmitted(result.a)
                }
            }

            live<Boolean>("Service choice visible") { serviceChoiceVisible }.subscribe { result ->
                when (result) {
                    is Either.Right -> {
                        // Toggles the SquareCardView bound from serviceChoiceDrawer. The
                        // ServiceChoiceCardFragment in service_choice_card_container is driven
                        // separately by serviceChoiceCardViewModel.
                        serviceChoiceCard.visibility = if (result.b) View.VISIBLE else View.GONE
                    }
                    is Either.Left -> onErrorSubmitted(result.a)
                }
            }

            // The whole Either, errors included, goes to showContextualCard, which does its own
            // Left handling.
            live<UIContextualCard>("Contextual card state") { contextualCardState }.subscribe { showContextualCard(it) }

            // The bill details container's own visibility comes from the contextual-cards Triple;
            // this stream only chooses which fragment sits inside it.
            live<BillDetailState>("Bill Detail Card Visible") { billDetailState }.subscribe { result ->
                when (result) {
                    is Either.Right -> showBillDetailFragment(result.b)
                    is Either.Left -> onErrorSubmitted(result.a)
                }
            }

            live<Boolean>("Outage Card Visible") { outageCardVisible }.subscribe { result ->
                when (result) {
                    is Either.Right -> showOutageCard(result.b)
                    is Either.Left -> onErrorSubmitted(result.a)
                }
            }

            live<Boolean>("Budget Billing Card Visible") { budgetBillingCardState }.subscribe { result ->
                when (result) {
                    is Either.Right -> showBudgetBillingCard(result.b)
                    is Either.Left -> onErrorSubmitted(result.a)
                }
            }

            live<Boolean>("Congrats Paperfree Card Visible") { congratsPaperFreeCardVisible }.subscribe { result ->
                when (result) {
                    is Either.Right -> showCongratsCard(result.b)
                    is Either.Left -> onErrorSubmitted(result.a)
                }
            }

            live<Boolean>("Payment Options Card Visible") { paymentOptionsCardVisible }.subscribe { result ->
                when (result) {
                    is Either.Right -> showPaymentOptionsCard(result.b)
                    is Either.Left -> onErrorSubmitted(result.a)
                }
            }

            live<Int>("Time state for OverView") { backgroundImageResId }.subscribe { result ->
                when (result) {
                    is Either.Right -> backgroundContainer.setImageResource(result.b)
                    is Either.Left -> onErrorSubmitted(result.a)
                }
            }

            live<UIDisconnectionDialog>("Disconnection error for Overview") { showUIDisconnectionDialogCard }.subscribe { result ->
                when (result) {
                    is Either.Right -> {
                        val dialog = result.b
                        // The views are updated only when the title is not StringResource.EMPTY
                        // and a phone number is present; otherwise errorTitle and errorMessage
                        // keep their previous text. setClickableSpan receives the message, the
                        // number and a callback to onDisconnectionSupportNumberClicked.
                        if (dialog.title != StringResource.EMPTY && dialog.phoneNumber != null) {
                            errorTitle.text = getString(dialog.title)
                            errorMessage.setClickableSpan(
                                getString(dialog.message),
                                dialog.phoneNumber.number,
                                { viewModel.onDisconnectionSupportNumberClicked() }
                            )
                        }
                    }
                    is Either.Left -> onErrorSubmitted(result.a)
                }
            }
            live<Boolean>("Show service choice label") { showServiceChoiceNewLabel }.subscribe { result ->
                when (result) {
                    is Either.Right -> {
                        // A true value passes R.drawable.label_new, and false passes 0 in its
                        // place.
                        serviceChoiceCard.setCardTitleLabel(
                            if (result.b) R.drawable.label_new else 0
                        )
                    }
                    is Either.Left -> onErrorSubmitted(result.a)
                }
            }
        }
        // The banner and card streams below live on their own view models but keep the same
        // Right/Left split.
        bannerPaymentArrangementViewModel.apply {
            live<Boolean>("Show payment arrangement banner") { showBanner }.subscribe { result ->
                when (result) {
                    is Either.Right -> showBannerPA(result.b)
                    is Either.Left -> onErrorSubmitted(result.a)
                }
            }
        }
        bannerCardViewModel.apply {
            // Like the contextual card stream, the banner stream hands the whole Either to
            // showBannerCard.
            live<Option<BannerCard>>("Banner card state") { bannerCardObj }.subscribe { showBannerCard(it) }
        }
        paymentArrangementCardViewModel.apply {
            // nonEmpty() turns the Option into a Boolean. Some(card) shows the card fragment, and
            // None hides or removes it. The card data inside the Option is not passed on from
            // here, so the child fragment gets nothing from this call.
            live<Option<UIActivePaymentArrangementCard>>("Active Pay Arrangement card visible") { payArrangementCard }.subscribe { result ->
                when (result) {
                    is Either.Right -> showActivePayArrangementCard(result.b.nonEmpty())
                    is Either.Left -> onErrorSubmitted(result.a)
                }
            }
        }
        overviewPromoteEnergyEfficiencyCardViewModel.apply {
            live<Option<UIPromoteEnergyEfficiencyCard>>("Energy Efficiency card visible") { uiCardState }.subscribe { result ->
                when (result) {
                    is Either.Right -> showEnergyEfficiencyCard(result.b.nonEmpty())
                    is Either.Left -> onErrorSubmitted(result.a)
                }
            }
        }

        overviewServiceAppointmentsCardViewModel.apply {
            live<Option<UIServiceAppointmentsCard>>("Service Appointments card visible") { uiCardState }.subscribe { result ->
                when (result) {
                    is Either.Right -> showServiceAppointmentsCard(result.b.nonEmpty())
                    is Either.Left -> onErrorSubmitted(result.a)
                }
            }
        }

        manageServiceCardViewModel.apply {
            live<Option<UIManageServiceCard>>("Manage Service card visible") { uiCardState }.subscribe { result ->
                when (result) {
                    is Either.Right -> showManageServiceCard(result.b.nonEmpty())
                    is Either.Left -> onErrorSubmitted(result.a)
                }
            }
        }

        serviceChoiceCardViewModel.apply {
            live<Option<UIServiceChoiceCard>>("Service Choice card visible") { uiCardState }.subscribe { result ->
                when (result) {
                    is Either.Right -> showServiceChoiceCard(result.b.nonEmpty())
                    is Either.Left -> onErrorSubmitted(result.a)
                }
            }
        }

        // Navigator streams carry one-off navigation events. Their Right value is either ignored
        // or passed on as the argument of the screen or dialog being opened.
        viewModel.navigator.apply {
            live { launchViewBillPdfScreen }.subscribe { result ->
                when (result) {
                    is Either.Right -> onOpenPdfBillClicked()
                    is Either.Left -> onErrorSubmitted(result.a)
                }
            }
            live { launchPaymentScreen }.subscribe { result ->
                when (result) {
                    is Either.Right -> MakePaymentActivity.start(requireContext(), result.b)
                    is Either.Left -> onErrorSubmitted(result.a)
                }
            }
            live { launchCallForSupportDialog }.subscribe { result ->
                when (result) {
                    is Either.Right -> {
                        // A new dialog is built for each emission and shown with a null tag, so it
                        // cannot be looked up later through findFragmentByTag.
                        CallSupportDialogFragment(result.b)
                            .show(childFragmentManager, null)
                    }
                    is Either.Left -> onErrorSubmitted(result.a)
                }
            }
            live { resetScrollPosition }.subscribe { result ->
                when (result) {
                    is Either.Right -> {
                        // Skips the call when the view is already at the top;
                        // fullScroll(View.FOCUS_UP) moves to the top of the content.
                        if (nestedScrollView.scrollY != 0) {
                            nestedScrollView.fullScroll(View.FOCUS_UP)
                        }
                    }
                    is Either.Left -> onErrorSubmitted(result.a)
                }
            }
            // The disconnected and scheduled-for-disconnection events feed the same dialog
            // builder; only the UIDisconnectionDialog content differs between them.
            live { showDisconnectedDialog }.subscribe { result ->
                when (result) {
                    is Either.Right -> showDisconnectionsDialog(result.b)
                    is Either.Left -> onErrorSubmitted(result.a)
                }
            }
            live { showScheduledForDisconnectionDialog }.subscribe { result ->
                when (result) {
                    is Either.Right -> showDisconnectionsDialog(result.b)
                    is Either.Left -> onErrorSubmitted(result.a)
                }
            }
            live { dismissCongratsCard }.subscribe { result ->
                when (result) {
                    is Either.Right -> {
                        // Removes the card with commitNow and also clears the view model's
                        // showCongratsPaperFreeCard flag, which the card visibility stream alone
                        // would not change.
                        showCongratsCard(false)
                        viewModel.showCongratsPaperFreeCard = false
                    }
                    is Either.Left -> onErrorSubmitted(result.a)
                }
            }
            live { launchServiceChoiceScreen }.subscribe { result ->
                when (result) {
                    is Either.Right -> ServiceChoiceActivity.start(requireContext())
                    is Either.Left -> onErrorSubmitted(result.a)
                }
            }
            live { showPastDueDialog }.subscribe { result ->
                when (result) {
                    is Either.Right -> {
                        // A fresh dialog is shown under the same fixed tag on every emission;
                        // nothing here checks whether one is already showing.
                        OverviewPaymentOptionsDialogFragment().show(childFragmentManager, "Payment Options Dialog")
                    }
                    is Either.Left -> onErrorSubmitted(result.a)
                }
            }
        }
    }

    /**
     * Resolves the four string resources before building the dialog, passes the phone number
     * through unchanged, and shows the dialog in childFragmentManager. Its value stream is then
     * subscribed, and each emitted action is forwarded to disconnectionDialogAction. The
     * subscription is added to disposables, so every call adds one more.
     */
    private fun showDisconnectionsDialog(uiDialog: UIDisconnectionDialog) {
        val overviewDisconnectionDialog = OverviewDisconnectionsDialogFragment(
            getString(uiDialog.title),
            getString(uiDialog.message),
            getString(uiDialog.negativeActionText),
            getString(uiDialog.positiveActionText),
            uiDialog.phoneNumber
        )
        overviewDisconnectionDialog.show(
            childFragmentManager, "Disconnection Dialog"
        )
        disposables += overviewDisconnectionDialog.value.subscribe {
            viewModel.disconnectionDialogAction(it)
        }
    }

    /**
     * Runs on every resume, the first included. Only the main view model and the payment
     * arrangement card view model are refreshed; the other card view models get no refresh call
     * here.
     */
    override fun onResume() {
        super.onResume()
        viewModel.refresh()
        paymentArrangementCardViewModel.refresh()
    }

    /**
     * True replaces the banner container's content with a new BannerPaymentArrangementFragment.
     * False removes the fragment found under BANNER_PA_TAG, and does nothing if none is attached.
     */
    private fun showBannerPA(showBanner: Boolean) {
        if (showBanner) {
            childFragmentManager.beginTransaction().apply {
                replace(R.id.banner_pa_container, BannerPaymentArrangementFragment(), BANNER_PA_TAG)
                // commit() runs asynchronously, so the new fragment cannot be found by its tag
                // until the transaction executes. A false value arriving before that finds nothing
                // to remove.
                commit()
            }
        } else {
            val bannerPaFragment = childFragmentManager.findFragmentByTag(BANNER_PA_TAG)

            bannerPaFragment?.let {
                childFragmentManager.beginTransaction().apply {
                    remove(it)
                    commit()
                }
            }
        }
    }

    /**
     * Some places a new BannerCardFragment, but the BannerCard value is not handed to it. None
     * removes the tagged fragment if present, and a Left goes to onErrorSubmitted.
     */
    internal fun showBannerCard(bannerResult: Either<UIError, Option<BannerCard>>) {
        when (bannerResult) {
            is Either.Right -> {
                when (bannerResult.b) {
                    is Some -> {
                        childFragmentManager.beginTransaction().apply {
                            replace(R.id.banner_card_container, BannerCardFragment(), BANNER_CARD_TAG)
                            commit()
                        }
                    }
                    is None -> {
                        val bannerCardFragment = childFragmentManager.findFragmentByTag(BANNER_CARD_TAG)
                        bannerCardFragment?.let {
                            childFragmentManager.beginTransaction().apply {
                                remove(it)
                                commit()
                            }
                        }
                    }
                }
            }
            is Either.Left -> {
                onErrorSubmitted(bannerResult.a)
            }
        }
    }

    /**
     * The false branch hides the budget billing fragment instead of removing it, so it stays
     * attached under its tag. A later true value swaps in a new instance through replace.
     */
    private fun showBudgetBillingCard(budgetBillingResult: Boolean) {
        if (budgetBillingResult) {
            childFragmentManager.beginTransaction().apply {
                replace(
                    R.id.budget_billing_card_container_overview,
                    OverviewBudgetBillingCardFragment(),
                    BUDGET_BILLING_CARD_TAG
                )
                commit()
            }
        } else {
            val budgetBillingFragment =
                childFragmentManager.findFragmentByTag(BUDGET_BILLING_CARD_TAG)
            budgetBillingFragment?.let {
                childFragmentManager.beginTransaction().apply {
                    hide(it)
                    commit()
                }
            }
        }
    }

    /**
     * Uses the same hide-on-false pattern as the budget billing card, keeping the fragment
     * attached while it is not shown.
     */
    private fun showActivePayArrangementCard(isActivePayArrangementCardVisible: Boolean) {
        if (isActivePayArrangementCardVisible) {
            childFragmentManager.beginTransaction().apply {
                replace(R.id.active_pay_arrangement_card_container, PayArrangementCardFragment(),
                    ACTIVE_PAY_ARRANGEMENT_CARD_TAG
                )
                commit()
            }
        } else {
            val activePayArrangementCardFragment = childFragmentManager.findFragmentByTag(ACTIVE_PAY_ARRANGEMENT_CARD_TAG)
            activePayArrangementCardFragment?.let {
                childFragmentManager.beginTransaction().apply {
                    hide(it)
                    commit()
                }
            }
        }
    }

    /**
     * Removes on false, so a later true value always attaches a newly created
     * ServiceChoiceCardFragment.
     */
    private fun showServiceChoiceCard(isServiceChoiceCardVisible: Boolean) {
        if (isServiceChoiceCardVisible) {
            childFragmentManager.beginTransaction().apply {
                replace(R.id.service_choice_card_container, ServiceChoiceCardFragment(),
                    SERVICE_CHOICE_CARD_TAG
                )
                commit()
            }
        } else {
            val serviceChoiceCardFragment = childFragmentManager.findFragmentByTag(SERVICE_CHOICE_CARD_TAG)
            serviceChoiceCardFragment?.let {
                childFragmentManager.beginTransaction().apply {
                    remove(it)
                    commit()
                }
            }
        }
    }

    /**
     * The visible and loading states use the same container and CONTEXTUAL_CARD_FRAGMENT_TAG.
     * replace therefore swaps the loading fragment for the real card, and the hidden state removes
     * whichever of the two is attached. Both use commitNow, so the fragment is attached when this
     * returns and a following hidden state can find it by tag.
     */
    internal fun showContextualCard(cardResult: Either<UIError, UIContextualCard>) {
        when (cardResult) {
            is Either.Right -> {
                when (cardResult.b) {
                    is UIVisibleContextualCard -> {
                        childFragmentManager.beginTransaction().apply {
                            replace(
                                R.id.contextual_card_container,
                                ContextualCardFragment(),
                                CONTEXTUAL_CARD_FRAGMENT_TAG
                            )
                            commitNow()
                        }
                    }
                    is UIHiddenContextualCard -> {
                        val contextualCardFragment =
                            childFragmentManager.findFragmentByTag(CONTEXTUAL_CARD_FRAGMENT_TAG)
                        contextualCardFragment?.let {
                            childFragmentManager.beginTransaction().apply {
                                remove(it)
                                commit()
                            }
                        }
                    }
                    is UILoadingContextualCard -> {
                        childFragmentManager.beginTransaction().apply {
                            replace(
                                R.id.contextual_card_container,
                                CardLoadingFragment(),
                                CONTEXTUAL_CARD_FRAGMENT_TAG
                            )
                            commitNow()
                        }
                    }
                }
            }
            is Either.Left -> {
                onErrorSubmitted(cardResult.a)
            }
        }
    }

    /**
     * Plain replace or remove, with an asynchronous commit in both directions.
     */
    private fun showOutageCard(isOutageCardVisible: Boolean) {
        if (isOutageCardVisible) {
            childFragmentManager.beginTransaction().apply {
                replace(R.id.outage_card_container, OutageCardFragment(),
                    OUTAGE_CARD_TAG
                )
                commit()
            }
        } else {
            val outageCardFragment =
                childFragmentManager.findFragmentByTag(OUTAGE_CARD_TAG)
            outageCardFragment?.let {
                childFragmentManager.beginTransaction().apply {
                    remove(it)
                    commit()
                }
            }
        }
    }

    /**
     * The congrats card and the payment options card commit with commitNow in both directions. For
     * that reason, dismissCongratsCard's removal has taken effect before it clears the view model
     * flag.
     */
    private fun showCongratsCard(isCongratsPaperFreeVisible: Boolean) {
        if (isCongratsPaperFreeVisible) {
            childFragmentManager.beginTransaction().apply {
                replace(R.id.congrats_card_container, CongratsPaperFreeFragment(),
                    CONGRATS_CARD_TAG
                )
                commitNow()
            }
        } else {
            val congratsPaperFreeCardFragment = childFragmentManager.findFragmentByTag(CONGRATS_CARD_TAG)
            congratsPaperFreeCardFragment?.let {
                childFragmentManager.beginTransaction().apply {
                    remove(it)
                    commitNow()
                }
            }
        }
    }

    /**
     * Mirrors the congrats card: synchronous add on true and synchronous removal on false.
     */
    private fun showPaymentOptionsCard(paymentOptionsVisible:Boolean) {
        if (paymentOptionsVisible) {
            childFragmentManager.beginTransaction().apply {
                replace(R.id.payment_option_card, PaymentOptionsCardFragment(),
                    PAYMENT_OPTIONS_CARD_TAG
                )
                commitNow()
            }
        } else {
            val paymentOptionsCardFragment = childFragmentManager.findFragmentByTag(PAYMENT_OPTIONS_CARD_TAG)
            paymentOptionsCardFragment?.let {
                childFragmentManager.beginTransaction().apply {
                    remove(it)
                    commitNow()
                }
            }
        }
    }

    /**
     * Replace on true and remove on false, both with an asynchronous commit.
     */
    private fun showEnergyEfficiencyCard(isEnergyEfficiencyCardVisible: Boolean) {
        if (isEnergyEfficiencyCardVisible) {
            childFragmentManager.beginTransaction().apply {
                replace(R.id.energy_efficiency_card_container, PromoteEnergyEfficiencyCardFragment(),
                    ENERGY_EFFICIENCY_CARD_TAG
                )
                commit()
            }
        } else {
            val energyEfficiencyCardFragment = childFragmentManager.findFragmentByTag(ENERGY_EFFICIENCY_CARD_TAG)
            energyEfficiencyCardFragment?.let {
                childFragmentManager.beginTransaction().apply {
                    remove(it)
                    commit()
                }
            }
        }
    }

    /**
     * Fills the service appointments container, which the contextual-cards Triple keeps VISIBLE in
     * all four branches, so only this stream decides whether a card is inside it.
     */
    private fun showServiceAppointmentsCard(isServiceAppointmentsCardVisible: Boolean) {
        if (isServiceAppointmentsCardVisible) {
            childFragmentManager.beginTransaction().apply {
                replace(R.id.service_appointments_container_overview, ServiceAppointmentsCardFragment(),
                    SERVICE_APPOINTMENTS_CARD_TAG
                )
                commit()
            }
        } else {
            val serviceAppointmentsCardFragment =
                childFragmentManager.findFragmentByTag(SERVICE_APPOINTMENTS_CARD_TAG)
                serviceAppointmentsCardFragment?.let {
                childFragmentManager.beginTransaction().apply {
                    remove(it)
                    commit()
                }
            }
        }
    }

    /**
     * manageServiceApptGroup is toggled separately by the Triple, which hides it only in the
     * disconnected branch; this method only attaches or removes the card fragment.
     */
    private fun showManageServiceCard(isManageServiceCardVisible: Boolean) {
        if (isManageServiceCardVisible) {
            childFragmentManager.beginTransaction().apply {
                replace(R.id.manage_service_card_container, ManageServiceCardFragment(),
                    MANAGE_SERVICE_CARD_TAG
                )
                commit()
            }
        } else {
            val manageServiceCardFragment = childFragmentManager.findFragmentByTag(MANAGE_SERVICE_CARD_TAG)
            manageServiceCardFragment?.let {
                childFragmentManager.beginTransaction().apply {
                    remove(it)
                    commit()
                }
            }
        }
    }

    /**
     * Always replaces and never removes. The when is exhaustive over the three BillDetailState
     * values, so adding a state needs a branch here to compile. For example, LOADING followed by
     * BILL_COMPARISON first shows CardLoadingFragment and then swaps BillComparisonFragment into
     * the same container.
     */
    private fun showBillDetailFragment(billDetailState: BillDetailState) {
        childFragmentManager.beginTransaction().apply {
            val fragment = when (billDetailState) {
                BillDetailState.LOADING -> CardLoadingFragment()
                BillDetailState.BILL_COMPARISON -> BillComparisonFragment()
                BillDetailState.DOLLAR_LIMIT -> DollarLimitAlertCardFragment()
            }
            replace(R.id.overview_bill_details, fragment, BILL_DETAILS_CARD)
            commit()
        }
    }

    /**
     * Called on the launchViewBillPdfScreen event, whose value is ignored; the second argument is
     * always true.
     */
    private fun onOpenPdfBillClicked() {
        ViewBillPdfActivity.start(requireContext(), true)
    }

    /**
     * Each tag pairs one card container with its fragment for later findFragmentByTag lookups, so
     * the strings must stay distinct within childFragmentManager.
     */
    companion object {
        private const val BANNER_CARD_TAG = "BannerCardTag"
        private const val CONTEXTUAL_CARD_FRAGMENT_TAG = "ContextualCardTag"
        private const val BANNER_PA_TAG = "BannerPATag"
        private const val OUTAGE_CARD_TAG = "OutageCard"
        private const val BUDGET_BILLING_CARD_TAG = "BudgetBillingCard"
        private const val PAY_ARRANGEMENT_CARD_TAG = "PayArrangementCard"
        private const val ACTIVE_PAY_ARRANGEMENT_CARD_TAG = "ActivePayArrangementCard"
        private const val ENERGY_EFFICIENCY_CARD_TAG = "EnergyEfficiencyCard"
        private const val CONGRATS_CARD_TAG = "CongratsCard"
        private const val PAYMENT_OPTIONS_CARD_TAG = "PaymentOptionsCard"
        private const val SERVICE_APPOINTMENTS_CARD_TAG = "ServiceAppointments"
        private const val MANAGE_SERVICE_CARD_TAG = "ManageServiceCard"
        private const val BILL_DETAILS_CARD = "BillDetailsCard"
        private const val SERVICE_CHOICE_CARD_TAG = "ServiceChoiceCardTag"

        /**
         * Returns a fragment with no arguments bundle; everything it shows arrives later through
         * the view models.
         */
        fun newInstance(): OverviewFragment {
            return OverviewFragment()
        }
    }
}
