package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.base.getUiModelUnit
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.MoveFromAddress
import com.solretia.weenergies.screens.moveorders.MoveOrdersCallCustomerServiceViewModel
import com.solretia.weenergies.utils.NavigatorProcessor
import com.solretia.weenergies.utils.StringResource
import kotlin.Pair
import kotlin.Unit

/**
 * Holds the move-service flow's navigation and exit analytics. isShareWarmth is fixed at
 * construction and only changes how a "billing" exit step is reported.
 */
class MoveServiceViewModel constructor(
    private val analyticsReporter: AnalyticsReporter,
    private val navigator: Navigator,
    private val isShareWarmth: Boolean
) : BaseViewModel<MoveServiceViewModel>() {


    /**
     * Set by onCancelMoveServiceClick and read only when an exit is confirmed. It stays null if
     * exit is confirmed without a prior cancel click.
     */
    private var exitStep: String? = null

    var accountValue: Account? = null
    var moveFromAddress: MoveFromAddress? = null
    var callCustomerNavFlag: MoveOrdersCallCustomerServiceViewModel.NavigationFlag? = null

    private var isHeatShare: Boolean = false

    fun onDoneClick() {
        navigator.goToDashboard.onNext(getUiModelUnit())
    }

    fun showCallCustomerServiceAfterError() {
        val params = accountValue?.number.toString()
        // line1 and line3 are joined with no separator between them.
        val address = moveFromAddress?.line1 + moveFromAddress?.line3
        navigator.showCallCustomerServiceOnError.onNext(
                getUiModelSuccess(StringResource(R.string.rpa_email_call_customer_service_content, params, address, "move"))
        )
        // Makes the call-customer screen's Done button leave the flow instead of returning to the
        // dashboard.
        callCustomerNavFlag = MoveOrdersCallCustomerServiceViewModel.NavigationFlag.EXIT
    }

    fun onCancelMoveServiceClick(exitStp: String) {
        // Order matters: when both flags are true, "heatShare" wins over "warmth". Steps other
        // than "billing" are reported unchanged.
        exitStep = when {
            exitStp == "billing" && isHeatShare -> "heatShare"
            exitStp == "billing" && isShareWarmth -> "warmth"
            else -> exitStp
        }
        navigator.cancelMoveService.onNext(getUiModelUnit())
    }

    /**
     * A declined confirmation does nothing and keeps exitStep, so a later confirmed exit reports
     * the same step.
     */
    fun onExitClick(confirmed: Boolean) {
        if (confirmed) {
            // Both analytics events are sent before the exit event is emitted.
            analyticsReporter.trackExitMoveOrders("move", exitStep)
            analyticsReporter.trackExitMove()

            navigator.exit.onNext(getUiModelUnit())
        }
    }

    fun onCallCustomerScreenDoneClick() {
        // A null flag, or any value other than OVERVIEW or EXIT, leaves the screen where it is.
        when (callCustomerNavFlag) {
            MoveOrdersCallCustomerServiceViewModel.NavigationFlag.OVERVIEW -> navigator.goToDashboard.onNext(getUiModelUnit())
            MoveOrdersCallCustomerServiceViewModel.NavigationFlag.EXIT -> navigator.exit.onNext(getUiModelUnit())
            else -> {}
        }
    }

    /**
     * One processor per navigation event. Each payload is an Either, so the left side can carry a
     * UIError.
     */
    class Navigator : BaseNavigator<Navigator>() {
        val showLocationFragment: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()

        val showLocationChooserDialog: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()

        val showContactInfoFragment: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()

        val showMailingAddressScreen: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()

        val showUnitNumberScreen: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()

        val showPaperFreeFragment: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()

        val showSelectStopDateFragment: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()

        val showSelectBackupStopDateFragment: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()

        val showAccessInstructionsFragment: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()

        val showStartAccessInstructionsFragment: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()

        val showSelectDateListFragment: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()

        val showSelectAppointmentListFragment: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()

        val showSelectStartDateFragment: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()

        val showSelectBackupStartDateFragment: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()

        val showSelectStartDateListFragment: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()

        val showSelectStartAppointmentListFragment: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()

        /**
         * The Boolean is the error payload handed to the UI.
         */
        val showErrorToUI: NavigatorProcessor<Either<UIError, Boolean>> = NavigatorProcessor.create()

        val showErrorSubmitDialog: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()

        val showCallCustomerServiceOnError: NavigatorProcessor<Either<UIError, StringResource>> = NavigatorProcessor.create()

        val showMovingToFragment: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()

        val showServiceAreaFragment: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()

        val showMovingOutsideAddressFragment: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()

        /**
         * Carries two string resources for the call-customer screen.
         */
        val showCallCustomerService: NavigatorProcessor<Either<UIError, Pair<StringResource, StringResource>>> = NavigatorProcessor.create()

        val showConfirmStopService: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()

        val showTermsAndConditionsPage: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()

        val showReviewAndSubmitFragment: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()

        val showRequestSubmittedFragment: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()

        val showNoAvailableAppointmentsDialog: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()

        val goToDashboard: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()

        val showCallCustomerServiceFragment: NavigatorProcessor<Either<UIError, StringResource>> = NavigatorProcessor.create()

        val cancelMoveService: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()

        val exit: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()

        val clearAutocomplete: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()

        val clearAutocompleteSuggestions: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
    }
}
