package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.models.TimeSlots
import com.solretia.weenergies.screens.moveorders.MoveOrdersCallCustomerServiceViewModel
import com.solretia.weenergies.screens.moveorders.moveservice.AutocompleteItem
import com.solretia.weenergies.screens.moveorders.stopservice.toJavaTime
import com.solretia.weenergies.utils.NavigatorProcessor
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.fullDayAndAbbreviatedMonthFullYear
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import java.time.LocalDate
import kotlin.properties.Delegates.notNull
import org.threeten.bp.format.DateTimeFormatter

class StartServiceViewModel : BaseViewModel<StartServiceViewModel>() {

    /**
     * Evaluated once, when the view model is created.
     */
    val isWPS = getUserExtensionService().userInfo.isWPSUser()
    private var isHeatShare = false

    class Navigator : BaseNavigator<Navigator>() {
        val showLocationFragment = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showCustomerInfoFragment = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showContactInfoFragment = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showMailingAddressScreen = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showCurrentAddressScreen = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showUnitNumberScreen = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showCurrentUnitNumberScreen = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showServiceAreaFragment = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showCallCustomerService = NavigatorProcessor.create<Either<UIError, Pair<StringResource, StringResource>>>()
        val showNoAddressConfirmation = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showStartDateNoCalendarScreen = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showSelectStartDateScreen = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showSelectBackupStartDateFragment = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showSelectStartDateListFragment = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showSelectStartAppointmentListFragment = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showStartAccessInstructionsFragment = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showErrorToUI = NavigatorProcessor.create<Either<UIError, Boolean>>()
        val showErrorSubmitDialog = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showCallCustomerServiceOnError = NavigatorProcessor.create<Either<UIError, StringResource>>()
        val showSalvationArmyScreen = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showReviewScreen = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showRequestSubmittedScreen = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showNoAvailableAppointmentsDialog = NavigatorProcessor.create<Either<UIError, Unit>>()
        val clearAutocomplete = NavigatorProcessor.create<Either<UIError, Unit>>()
        val clearAutocompleteSuggestions = NavigatorProcessor.create<Either<UIError, Unit>>()
        val cancelStartService = NavigatorProcessor.create<Either<UIError, Unit>>()
        val goToDashboard = NavigatorProcessor.create<Either<UIError, Unit>>()
        val exit = NavigatorProcessor.create<Either<UIError, Unit>>()
    }

    var canStartAutocompleteValue: Boolean? = null
    private var startMarryingDate: LocalDate? = null

    val startAddressProcessor: BehaviorProcessor<AutocompleteItem> = BehaviorProcessor.create()
    /**
     * This holds threeten dates, while startMarryingDate is java.time. toJavaTime converts them
     * before comparing.
     */
    val startDateProcessor: BehaviorProcessor<org.threeten.bp.LocalDate> = BehaviorProcessor.create()
    val startAppointmentProcessor: BehaviorProcessor<TimeSlots> = BehaviorProcessor.create()

    private var analyticsReporter: AnalyticsReporter by notNull()
    /**
     * Reading this before it is assigned throws IllegalStateException.
     */
    var navigator: Navigator by notNull()
    private var exitStep: String? = null


    lateinit var callCustomerNavFlag: MoveOrdersCallCustomerServiceViewModel.NavigationFlag

    private lateinit var email: Flowable<Either<UIError, String>>

    //----------------------------------------------------------------
    // observable
    //----------------------------------------------------------------

    fun getRequestSubmittedEmail(): Single<Either<UIError, StringResource>> = email.map {
        // Only a Right becomes the message, and a UIError passes through unchanged. The Single
        // keeps just the first emission. Reading email before it is assigned throws.
        it.map { address -> StringResource(R.string.move_service_submitted_email, address) }
    }.firstOrError()

    /**
     * Every branch reads startAddressProcessor.value with !!, and the last branch also reads the
     * date and appointment. Calling this before those are emitted throws.
     */
    fun getStartServiceAddress() =
        when {
            // Branch order matters: the address-only card wins over the WPS and selected-date
            // cards. If startMarryingDate is null and no start date was emitted, both sides are
            // null and compare equal, so this branch is taken.
            canStartAutocompleteValue == true || startMarryingDate == startDateProcessor.value?.toJavaTime() ->
                StringResource(R.string.move_service_submitted_card_start_autocomplete, startAddressProcessor.value!!.address)
                    .uiModelSuccess.let { Flowable.just(it) }
            // WPS users get a card without the selected date or time range.
            isWPS ->
                StringResource(R.string.move_service_submitted_card_backup_date, startAddressProcessor.value!!.address)
                    .uiModelSuccess.let { Flowable.just(it) }
            else ->
                StringResource(
                    R.string.move_service_submitted_card_selected_date,
                    startAddressProcessor.value!!.address,
                    startDateProcessor.value!!.fullDayAndAbbreviatedMonthFullYear(),
                    startAppointmentProcessor.value!!.formattedTimeRange.removePrefix("Between ")
                )
                    .uiModelSuccess.let { Flowable.just(it) }

        }

    /**
     * The first flag uses the same test as the address-only card. The second is true only when
     * autocomplete is explicitly false, not null, and the user is WPS.
     */
    fun getStartShowImageOrCalendar() =
        Pair((canStartAutocompleteValue == true ||
                (startMarryingDate == startDateProcessor.value?.toJavaTime())), (canStartAutocompleteValue == false && isWPS))
            .uiModelSuccess.let { Flowable.just(it) }

    // Splits the start date into weekday, month and day-of-month texts for the calendar card
    fun getStartDateRequestSubmitted(): Flowable<Either<UIError, Triple<String, String, String>>> =
        startDateProcessor.map {
            // Formats use the default locale. "d" is not padded, so the seventh gives "7", not
            // "07". Each new start date emits a new triple.
            Triple(
                it.format(DateTimeFormatter.ofPattern("EEEE")),
                it.format(DateTimeFormatter.ofPattern("MMM")),
                it.format(DateTimeFormatter.ofPattern("d"))
            ).uiModelSuccess
        }

    /**
     * Always emits false.
     */
    fun getStartElectricCaNmTxt(): Single<Either<UIError, Boolean>> = false.uiModelSuccess.let { Single.just(it) }

    //----------------------------------------------------------------
    // events
    //----------------------------------------------------------------

    fun onDoneClick() {
        this.navigator.goToDashboard.onNext(uiModelUnit)
    }

    fun showCallCustomerServiceAfterError() {
        // Falls back to an empty address so the message can still be built before an address is
        // chosen.
        val address = startAddressProcessor.value?.address ?: ""
        this.navigator.showCallCustomerServiceOnError.onNext(
            StringResource(R.string.rpa_email_call_customer_start_service_content, address)
                .uiModelSuccess
        )

        // Makes the later done click on the call customer screen exit instead of going to the
        // dashboard.
        callCustomerNavFlag = MoveOrdersCallCustomerServiceViewModel.NavigationFlag.EXIT
    }

    fun onCancelStartServiceClick(exitStp: String) {
        // The "billing" step is reported under a more specific name. Every other step is kept as
        // given.
        exitStep = when {
            exitStp == "billing" && isHeatShare -> "heatShare"
            exitStp == "billing" -> "warmth"
            else -> exitStp
        }
        this.navigator.cancelStartService.onNext(uiModelUnit)
    }

    fun onExitClick(confirmed: Boolean, isFromModal: Boolean = false) {
        if (confirmed) {
            // exitStep is still null if cancel was never clicked first.
            analyticsReporter.trackExitMoveOrders("start", exitStep)
            // A modal exit skips only this second event. The move orders event is still tracked.
            if (!isFromModal) analyticsReporter.trackExitStart()
            this.navigator.exit.onNext(uiModelUnit)
        }
    }

    fun onCallCustomerScreenDoneClick() {
        // callCustomerNavFlag must be set before this runs, or reading it throws. Any flag other
        // than these two does nothing.
        when (callCustomerNavFlag) {
            MoveOrdersCallCustomerServiceViewModel.NavigationFlag.OVERVIEW -> this.navigator.goToDashboard.onNext(
                uiModelUnit
            )
            MoveOrdersCallCustomerServiceViewModel.NavigationFlag.EXIT -> this.navigator.exit.onNext(
                uiModelUnit
            )
            else -> {
            }
        }
    }
}
