/*
 * Drives a storm-mode screen that shows the outage status header, an outage summary card, a
 * billing and payments section, and shortcut cards to alerts, the map, safety info and onboarding.
 * setViewBindings stores views from the generated binding and routes every click to a private
 * handler that wraps the matching view model call in throttle. onViewCreated subscribes to view
 * model values and navigator events, each delivered as an Either: Left always goes to
 * onErrorSubmitted, while Right either updates views or opens an activity or dialog. The
 * outage-alerts subscription and setHeaderUiModel share isOutageAlertContainerVisible, because the
 * header redraw resets the alerts container's visibility. All lateinit views must be assigned
 * before any subscription fires, or Kotlin throws UninitializedPropertyAccessException.
 */
package com.solretia.weenergies.screens.stormmode

import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import arrow.core.Either
import arrow.core.Option
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.FragmentStormModeBinding
import com.solretia.weenergies.screens.billdetails.AccountStatusAdapter
import com.solretia.weenergies.screens.makepayment.MakePaymentActivity
import com.solretia.weenergies.screens.outages.ReportOutageActivity
import com.solretia.weenergies.screens.settings.user.notifications.NotificationsOutagesActivity
import com.solretia.weenergies.screens.web.WebActivity
import com.solretia.weenergies.screens.web.WebActivityVariant
import com.solretia.weenergies.uimodels.AccountStatusListItem
import com.solretia.weenergies.uimodels.BillHeader
import com.solretia.weenergies.uimodels.InProgessOutageStatus
import com.solretia.weenergies.uimodels.InvalidOutageStatus
import com.solretia.weenergies.uimodels.NotAvailableStatus
import com.solretia.weenergies.uimodels.OutageStatusUiModel
import com.solretia.weenergies.uimodels.OutageSummaryCard
import com.solretia.weenergies.uimodels.OutageSummaryCardHidden
import com.solretia.weenergies.uimodels.OutageSummaryCardValid
import com.solretia.weenergies.uimodels.ReportOutageDisabledStatus
import com.solretia.weenergies.uimodels.ReportOutageDisconnectedStatus
import com.solretia.weenergies.uimodels.ReportOutageGasOnly
import com.solretia.weenergies.uimodels.ReportOutageWithPower
import com.solretia.weenergies.uimodels.ReportOutageWithoutPower
import com.solretia.weenergies.uimodels.ReportedOutageStatus
import com.solretia.weenergies.uimodels.ResolvedCallSupportOutageStatus
import com.solretia.weenergies.uimodels.ResolvedOutageStatus
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.setClickableSpan
import com.solretia.weenergies.utils.setClickableSpanUnderline
import com.solretia.weenergies.view.AdapterView
import com.solretia.weenergies.view.CallSupportDialogFragment
import com.solretia.weenergies.view.ErrorAlertDialogFragment
import com.solretia.weenergies.view.HtmlTextView
import com.solretia.weenergies.view.OutageProgressBar
import org.kodein.di.generic.instance
import timber.log.Timber

/**
 * Holds no outage or billing data itself: every value shown comes from a view model subscription,
 * and the only state kept here is the cached alerts flag and the view references.
 */
class StormModeFragment : BaseMvvmFragment() {

    /**
     * Last value received from isOutageAlertsVisible, kept so setHeaderUiModel can re-apply it
     * after resetting views. It starts false, so if a header arrives before that value, the alerts
     * container stays hidden until the value comes in.
     */
    private var isOutageAlertContainerVisible = false
    /**
     * Resolved by Kodein through instance(), and shared by the click handlers, the subscriptions
     * and the clickable-span callbacks.
     */
    override val viewModel: StormModeViewModel by instance()
    override val binding by viewBinding(FragmentStormModeBinding::bind)
    override val layoutResourceId: Int = R.layout.fragment_storm_mode

    /**
     * Each lateinit view below is assigned only in setViewBindings. Code that reads one earlier
     * fails at runtime rather than getting null.
     */
    private lateinit var lightbulb: ImageView
    private lateinit var title: TextView
    private lateinit var message: HtmlTextView
    private lateinit var messageGasOnly: HtmlTextView
    private lateinit var lastUpdatedDate: TextView
    private lateinit var reportOutageButton: Button
    private lateinit var callSupportButton: Button
    private lateinit var statusBar: OutageProgressBar
    private lateinit var iconStatus: ImageView
    private lateinit var emergencyText: HtmlTextView
    private lateinit var startTime: TextView
    private lateinit var estimatedRestorationTime: TextView
    private lateinit var customersAffected: TextView
    private lateinit var crewStatus: TextView
    private lateinit var cause: TextView
    private lateinit var lastUpdated: TextView
    private lateinit var globalErtMessage: TextView
    private lateinit var summaryContainer: ConstraintLayout
    private lateinit var footerMessage: TextView
    private lateinit var callDownedWire: TextView
    private lateinit var callDownedWireBullet: TextView
    private lateinit var callGasEmergency: TextView
    private lateinit var statusContainer: ConstraintLayout
    private lateinit var paymentsBillingsTitle: TextView
    private lateinit var paymentsBillingsContainer: ConstraintLayout
    private lateinit var paymentsBillingsNoBillContainer: ConstraintLayout
    private lateinit var dueDateView: TextView
    private lateinit var balanceView: TextView
    private lateinit var accountStatusList: AdapterView
    private lateinit var outageAlertsContainer: ConstraintLayout
    private lateinit var outageMapContainer: ConstraintLayout
    private lateinit var outageSafetyContainer: ConstraintLayout
    private lateinit var makePaymentContainer: ConstraintLayout
    private lateinit var viewBillContainer: ConstraintLayout
    private lateinit var onBoardingContainer: ConstraintLayout

    /**
     * Calls super first, then copies binding views into fields so the rendering methods can use
     * short names, and finally attaches the click listeners.
     */
    override fun setViewBindings() {
        super.setViewBindings()
        lightbulb = binding.lightbulb
        title = binding.outageStatusTitle
        message = binding.outageStatusMessage
        messageGasOnly = binding.outageStatusMessageGasOnly
        lastUpdatedDate = binding.outageStatusDate
        reportOutageButton = binding.reportOutageButton
        callSupportButton = binding.callSupportButton
        statusBar = binding.statusBar
        iconStatus = binding.iconStatus
        emergencyText = binding.emergency
        startTime = binding.startTime
        estimatedRestorationTime = binding.ert
        customersAffected = binding.customerAffected
        crewStatus = binding.crewStatus
        cause = binding.cause
        lastUpdated = binding.lastUpdated
        globalErtMessage = binding.globalErtMessage
        summaryContainer = binding.summaryContainer
        footerMessage = binding.footerMessage
        callDownedWire = binding.callDownedWire
        callDownedWireBullet = binding.callDownedWireBullet
        callGasEmergency = binding.callGasEmergency
        statusContainer = binding.statusContainer
        paymentsBillingsTitle = binding.billingsAndPaymentsTitle
        paymentsBillingsContainer = binding.billingsAndPaymentsContainer
        paymentsBillingsNoBillContainer = binding.billingsAndPaymentsNoBillContainer
        accountStatusList = binding.accountStatusList
        balanceView = binding.totalAccountBalance
        dueDateView = binding.dueDate
        outageMapContainer = binding.outageMapContainer
        outageSafetyContainer = binding.outageSafetyContainer
        outageAlertsContainer = binding.outageAlertsContainer
        makePaymentContainer = binding.makePaymentContainer
        viewBillContainer = binding.viewBillContainer
        onBoardingContainer = binding.onboardingContainer

        // Listeners call the private handlers rather than the view model directly, so every tap on
        // these controls goes through throttle.
        reportOutageButton.setOnClickListener { onReportOutageClick() }
        callSupportButton.setOnClickListener { onSecondaryButtonClick() }
        makePaymentContainer.setOnClickListener { onMakePaymentClick() }
        viewBillContainer.setOnClickListener { onViewMyBillClick() }
        outageAlertsContainer.setOnClickListener { onOutageAlertslick() }
        outageMapContainer.setOnClickListener { onOutageMapClick() }
        outageSafetyContainer.setOnClickListener { onOutageSafetyInfoClick() }
        onBoardingContainer.setOnClickListener { onStartOnBoardingClick() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each live call pairs a label with a selector on the view model. A Right value carries
        // the payload in b, and a Left value carries the error in a.
        val outageStatusLive = viewModel.live<OutageStatusUiModel>("Status") { status }
        // A Right status rebuilds the whole header through setHeaderUiModel, so each emission
        // replaces the previous header state.
        outageStatusLive.subscribe {
            when (it) {
                is Either.Right -> setHeaderUiModel(it.b)
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        // A Right value either fills or hides the summary card. See setOutageSummaryCard.
        val outageCardLive = viewModel.live<OutageSummaryCard>("Outage card") { outageCard }
        outageCardLive.subscribe {
            when (it) {
                is Either.Right -> setOutageSummaryCard(it.b)
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        // The container and its title are toggled together, so the section header never shows
        // without its content.
        val visibilityLive = viewModel.live<Boolean>("Billings and payments visibility") { billingsAndPaymentsVisibility }
        visibilityLive.subscribe {
            when (it) {
                is Either.Right -> {
                    val isVisible = it.b
                    paymentsBillingsContainer.visibility = if (isVisible) VISIBLE else GONE
                    paymentsBillingsTitle.visibility = if (isVisible) VISIBLE else GONE
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        // None is ignored and leaves the current layout as it is. Some(true) swaps the payment
        // container for the no-bill container. Because both this subscription and the one above
        // write paymentsBillingsContainer, the value that arrives last wins. For example, a
        // visibility value of true followed by Some(true) leaves the title visible, the payment
        // container GONE and the no-bill container VISIBLE.
        val noPaymentSectionLive = viewModel.live<Option<Boolean>>("Show No payment due at this time section") { billNotAvailableVisibility }
        noPaymentSectionLive.subscribe {
            when (it) {
                is Either.Right -> it.b.orNull()?.let { isVisible ->
                    paymentsBillingsContainer.visibility = if (isVisible) GONE else VISIBLE
                    paymentsBillingsNoBillContainer.visibility = if (isVisible) VISIBLE else GONE
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        // None keeps whatever due date and balance text is already shown. Some fills both lines
        // through format string resources.
        val billHeaderLive = viewModel.live<Option<BillHeader>>("Bill header") { header }
        billHeaderLive.subscribe {
            when (it) {
                is Either.Right ->
                    it.b.orNull()?.let {
                        dueDateView.text = getString(R.string.bill_details_due_date, it.dueDate)
                        balanceView.text = getString(R.string.bill_details_total_format, it.total.amountDue)
                    }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        // Each Some value builds a new adapter that replaces the previous one, so the list always
        // shows only the latest accounts. The adapter also receives a click callback built around
        // the view model.
        val accountsLive = viewModel.live<Option<List<AccountStatusListItem>>>("Account status") { accountStatus }
        accountsLive.subscribe {
            when (it) {
                is Either.Right -> it.b.orNull()?.let {
                    accountStatusList.setAdapter(AccountStatusAdapter(it, DisconnectionSupportNumberClick(viewModel)))
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        // The navigator exposes one-shot screen events. Most Right handlers below ignore the
        // payload and just start an activity with the fragment's context.
        val navigatinLive = viewModel.navigator
        navigatinLive.live { goToOnboarding }.subscribe {
            when (it) {
                is Either.Right -> StormModeIntroActivity.start(requireContext())
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
        navigatinLive.live { reportOutage }.subscribe {
            when (it) {
                is Either.Right -> ReportOutageActivity.start(requireContext())
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
        navigatinLive.live { showMyBill }.subscribe {
            when (it) {
                is Either.Right -> StormModeMyBillActivity.start(requireContext())
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
        // The status container's visibility is observed through the navigator's live, with a
        // selector that reads from viewModel.
        navigatinLive.live { viewModel.isStatusContainerVisible }.subscribe {
            when (it) {
                is Either.Right -> {
                    statusContainer.visibility = if (it.b) VISIBLE else GONE
                }

                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
        navigatinLive.live { viewModel.isGasOnly }.subscribe {
            when (it) {
                is Either.Right -> {
                    // A gas-only account hides the downed-wire line, so a false value is the case
                    // that shows it.
                    if (!it.b) {
                        callDownedWire.visibility = VISIBLE
                        callDownedWireBullet.visibility = VISIBLE
                        // The footer link is set the same way in both branches, so it works
                        // whether or not the account is gas-only.
                        footerMessage.setClickableSpanUnderline(
                            StringResource(R.string.storm_mode_footer),
                            R.string.storm_mode_footer_link
                        ) {
                            throttle { viewModel.onOutagesInformationLinkClick() }
                        }
                        // The message is formatted with the electric emergency number, and the
                        // same number is passed as the span target, so only the number inside the
                        // sentence becomes tappable.
                        callDownedWire.setClickableSpan(
                            StringResource(R.string.outage_call_downed_wire_message, getString(R.string.electric_emergency_phone_number)),
                            R.string.electric_emergency_phone_number
                        ) {
                            viewModel.onDownedWireNumberClick()
                        }
                    } else {
                        // In the gas-only branch, the downed-wire text and its bullet are hidden
                        // and no span is attached to them.
                        footerMessage.setClickableSpanUnderline(
                            StringResource(R.string.storm_mode_footer),
                            R.string.storm_mode_footer_link
                        ) {
                            throttle { viewModel.onOutagesInformationLinkClick() }
                        }
                        callDownedWire.visibility = GONE
                        callDownedWireBullet.visibility = GONE
                    }
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
        // The event payload is handed unchanged to CallSupportDialogFragment, which is shown
        // without a tag.
        navigatinLive.live { launchPhoneNumberScreen }.subscribe {
            when (it) {
                is Either.Right -> {
                    val handle = it.b
                    CallSupportDialogFragment(handle)
                        .show(parentFragmentManager, null)
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
        // Unlike most other navigation events, the payload here is passed on to the payment
        // screen.
        navigatinLive.live { showPaymentScreen }.subscribe {
            when (it) {
                is Either.Right -> MakePaymentActivity.start(requireContext(), it.b)
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
        navigatinLive.live { viewOurateAlerts }.subscribe {
            when (it) {
                is Either.Right -> NotificationsOutagesActivity.start(requireContext())
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
        // The payload is resolved through getString into a URL. The map opens with the OUTAGES
        // variant, while the footer and generic webpage events below use WebActivity's default.
        navigatinLive.live { viewMap }.subscribe {
            when (it) {
                is Either.Right -> {
                    val url = getString(it.b)
                    WebActivity.start(requireContext(), url, WebActivityVariant.OUTAGES)
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
        navigatinLive.live { goToSafetyInfo }.subscribe {
            when (it) {
                is Either.Right -> StormModeSafetyInfoActivity.start(requireContext())
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
        navigatinLive.live { openFooterInfoWebpage }.subscribe {
            when (it) {
                is Either.Right -> {
                    val url = getString(it.b)
                    WebActivity.start(requireContext(), url)
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
        // The value is cached before it is applied, so a later header redraw, which resets this
        // container at its start, restores the same visibility.
        navigatinLive.live { viewModel.isOutageAlertsVisible }.subscribe {
            when (it) {
                is Either.Right -> {
                    isOutageAlertContainerVisible = it.b
                    outageAlertsContainer.visibility = if (isOutageAlertContainerVisible) VISIBLE else GONE
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
        // The payload is the account nickname, inserted into the dialog description.
        navigatinLive.live { showClosedAccountReportOutageDialog }.subscribe {
            when (it) {
                is Either.Right -> cantReportOutageDialog(it.b)
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
        navigatinLive.live { openWebpage }.subscribe {
            when (it) {
                is Either.Right -> {
                    val url = getString(it.b)
                    WebActivity.start(requireContext(), url)
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        // The gas-leak number span is attached once, whatever the gas-only flag says, and its tap
        // is throttled.
        callGasEmergency.setClickableSpan(
            StringResource(R.string.storm_mode_call_gas_leak_message, getString(R.string.gas_emergency_phone_number)),
            R.string.gas_emergency_phone_number
        ) {
            throttle { viewModel.onGasLeakNumberClick() }
        }
    }

    /**
     * The click handlers from here down each wrap a single view model call in throttle, and all
     * navigation comes back later through the navigator subscriptions.
     */
    private fun onReportOutageClick() {
        throttle { viewModel.onReportOutageClick() }
    }

    private fun onSecondaryButtonClick() {
        throttle { viewModel.onSecondaryButtonClick() }
    }

    private fun onMakePaymentClick() {
        throttle { viewModel.onMakePaymentClick() }
    }

    private fun onViewMyBillClick() {
        throttle { viewModel.onMyBillClick() }
    }

    private fun onOutageAlertslick() {
        throttle { viewModel.onViewOurageAlertsClick() }
    }

    private fun onOutageMapClick() {
        throttle { viewModel.onViewMapClick() }
    }

    private fun onOutageSafetyInfoClick() {
        throttle { viewModel.onViewSafetyInfoClick() }
    }

    private fun onStartOnBoardingClick() {
        throttle { viewModel.onOnboardingClick() }
    }

    /**
     * Works in two passes. First it sets the shared views from the model's flags and restores
     * defaults: the icon and the gas-only message hidden, the map and safety cards visible, and
     * alerts from the cached flag. Then the when block fills text and images per subtype and may
     * override those flags. Because the first pass runs on every call, changes made for one
     * subtype, such as the gas-only layout, are undone by the next status.
     */
    private fun setHeaderUiModel(uiModel: OutageStatusUiModel) {

        lightbulb.visibility = if (uiModel.lightbulbVisible) VISIBLE else GONE
        message.visibility = if (uiModel.messageVisible) VISIBLE else GONE
        reportOutageButton.visibility = if (uiModel.isButtonVisible) VISIBLE else GONE
        reportOutageButton.isEnabled = uiModel.isButtonEnabled
        statusBar.visibility = if (uiModel.isStatusBarVisible) VISIBLE else GONE
        // Hidden by default. Only the InProgessOutageStatus branch can show the icon again.
        iconStatus.visibility = GONE
        callSupportButton.visibility = if (uiModel.callSupportButtonVisible) VISIBLE else GONE
        callSupportButton.text = getString(uiModel.callSupportButtonText)
        emergencyText.visibility = if (uiModel.emergencyTextVisible) VISIBLE else GONE
        lastUpdatedDate.visibility = if (uiModel.lastUpdatedVisible) VISIBLE else GONE
        title.visibility = VISIBLE

        // Read from the cached field because this method has no alerts flag of its own in the
        // model.
        outageAlertsContainer.visibility = if (isOutageAlertContainerVisible) VISIBLE else GONE
        outageMapContainer.visibility = VISIBLE
        outageSafetyContainer.visibility = VISIBLE

        messageGasOnly.visibility = GONE

        // Only some branches set the lightbulb image. For the others, the lightbulb keeps its
        // previous image, and its visibility comes from lightbulbVisible set above.
        when (uiModel) {
            is ReportOutageWithPower -> {
                lightbulb.setImageResource(uiModel.lightbulbResId)
                title.text = getString(uiModel.titleResId)
                message.text = getString(uiModel.message)
                lastUpdatedDate.text = getString(uiModel.lastUpdated)
            }
            is ReportOutageWithoutPower -> {
                lightbulb.setImageResource(uiModel.lightbulbResId)
                title.text = getString(uiModel.titleResId)
                message.text = getString(uiModel.message)
                lastUpdatedDate.text = getString(uiModel.lastUpdated)
            }
            is ReportedOutageStatus -> {
                title.text = getString(uiModel.titleResId)
                message.text = getText(uiModel.message)
                lastUpdatedDate.text = getString(uiModel.lastUpdated)

                // Reported outages draw the first progress stage with no extra argument.
                statusBar.setProgressOne()
            }
            is InProgessOutageStatus -> {
                title.text = getString(uiModel.titleResId)
                message.text = getString(uiModel.message)
                lastUpdatedDate.text = getString(uiModel.lastUpdated)
                // The in-progress stage is drawn from the model's outageStatus.
                statusBar.setProgressTwo(uiModel.outageStatus)
                // The icon appears only when a non-zero resource id is given and the report button
                // is hidden. For example, iconStatus 0 keeps it GONE even if the button is hidden.
                if (uiModel.iconStatus != 0 && !uiModel.isButtonVisible) {
                    iconStatus.visibility = VISIBLE
                    iconStatus.setImageResource(uiModel.iconStatus)
                }
            }
            is ResolvedOutageStatus -> {
                lightbulb.setImageResource(uiModel.lightbulbResId)
                title.text = getString(uiModel.titleResId)
                message.text = getString(uiModel.message)
                lastUpdatedDate.text = getString(uiModel.lastUpdated)
            }
            is ResolvedCallSupportOutageStatus -> {
                lightbulb.setImageResource(uiModel.lightbulbResId)
                title.text = getString(uiModel.titleResId)
                message.text = getString(uiModel.message)
                lastUpdatedDate.text = getString(uiModel.lastUpdated)
            }
            is ReportOutageGasOnly -> {
                lightbulb.setImageResource(uiModel.lightbulbResId)
                title.visibility = GONE
                emergencyText.visibility = GONE
                callSupportButton.visibility = GONE
                reportOutageButton.visibility = GONE

                message.visibility = GONE
                messageGasOnly.visibility = VISIBLE
                messageGasOnly.text = getString(uiModel.message)

                outageMapContainer.visibility = GONE
                outageSafetyContainer.visibility = GONE
                outageAlertsContainer.visibility = GONE
            }
            is ReportOutageDisconnectedStatus -> {
                lightbulb.setImageResource(uiModel.lightbulbResId)
                title.text = getString(uiModel.titleResId)
                // The disconnection support number inside the message becomes the clickable part,
                // and tapping it asks the view model to start the support call.
                message.setClickableSpan(getString(uiModel.message), getString(R.string.disconnected_support_phone_number)) {
                    viewModel.onCallDisconnectionSupportClick()
                }
                lastUpdatedDate.text = getString(uiModel.lastUpdated)
            }
            is NotAvailableStatus -> {
                lightbulb.setImageResource(uiModel.lightbulbResId)
                title.text = getString(uiModel.titleResId)
                // The link text resource is the tappable part of the message, and tapping it sends
                // the report-outage link event to the view model.
                message.setClickableSpan(
                    getString(uiModel.message),
                    getString(R.string.outage_status_not_available_message_link)
                ) {
                    viewModel.onReportOutageLinkClick()
                }
            }
            // Only a debug log entry is written. The visibility reset from the first pass still
            // applies.
            InvalidOutageStatus -> Timber.d("Error - should get one of the card")
            is ReportOutageDisabledStatus -> {}
        }
    }

    /**
     * A valid card fills each field. Start time and customers affected are used as they are, while
     * the other fields go through getString. The global restoration notice shows only when
     * isGlobalErt is true.
     */
    private fun setOutageSummaryCard(card: OutageSummaryCard) {
        when (card) {
            is OutageSummaryCardValid -> {
                summaryContainer.visibility = VISIBLE
                startTime.text = card.outageStartTime
                estimatedRestorationTime.text = getString(card.estimatedRestorationTime)
                customersAffected.text = card.customersAffected
                crewStatus.text = getString(card.status)
                cause.text = getString(card.cause)
                lastUpdated.text = getString(card.lastUpdated)
                globalErtMessage.visibility = if (card.isGlobalErt) VISIBLE else GONE
            }
            // The hidden case collapses the whole container and leaves the old field text in
            // place.
            OutageSummaryCardHidden -> {
                summaryContainer.visibility = GONE
            }
        }
    }

    /**
     * Builds the closed-account dialog from string resources, with the nickname placed into the
     * description, and shows it at once through showNow with a fixed tag.
     */
    private fun cantReportOutageDialog(nickName: String) {
        val title = getString(R.string.storm_mode_closed_account_dialog_title)
        val description = getString(StringResource(R.string.storm_mode_closed_account_dialog_description, nickName))
        val dismissButton = getString(R.string.error_dialog_general_error_button)
        ErrorAlertDialogFragment(title, description, false, dismissButton)
            .showNow(parentFragmentManager, "Closed Account Report Outage Dialog")
    }
}
