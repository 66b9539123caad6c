package com.solretia.weenergies.screens.moveorders.moveservice

import android.app.Application
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.datastore.MoveOrdersDataStore
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.Address
import com.solretia.weenergies.models.BillingOptions
import com.solretia.weenergies.models.CustomerInformation
import com.solretia.weenergies.models.MoveFromAddress
import com.solretia.weenergies.models.MoveServiceEmailConfirmationBody
import com.solretia.weenergies.models.MoveServiceRPAEmailBody
import com.solretia.weenergies.models.TimeSlots
import com.solretia.weenergies.models.TurnOffInformation
import com.solretia.weenergies.models.TurnOnInformation
import com.solretia.weenergies.screens.moveorders.stopservice.toJavaTime
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.fullDayAndAbbreviatedMonthFullYear
import com.solretia.weenergies.utils.formatYYYYMMDDWithDashes
import com.solretia.weenergies.utils.monitoredBy
import com.solretia.weenergies.utils.removePostalExtCd
import com.solretia.weenergies.utils.time12HourFormat
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import java.time.LocalDate

/**
 * Form state lives in BehaviorProcessors so each submit reads the latest value; a processor's
 * value stays null until something is emitted, and the submit methods treat several of those nulls
 * as fatal.
 */
class MoveServiceViewModel(
    private val context: Application,
    val moveOrdersDataStore: MoveOrdersDataStore,
    private val loadingSpinnerViewModel: LoadingSpinnerViewModel,
    private val analyticsReporter: AnalyticsReporter
) : BaseViewModel<MoveServiceViewModel>() {
    val phoneNumberProcessor: BehaviorProcessor<String> = BehaviorProcessor.create()

    val emailProcessor: BehaviorProcessor<String> = BehaviorProcessor.create()

    val movingToProcessor: BehaviorProcessor<AutocompleteItem> = BehaviorProcessor.create()

    val addressProcessor: BehaviorProcessor<Address> = BehaviorProcessor.create()

    val stopDateProcessor: BehaviorProcessor<org.threeten.bp.LocalDate> = BehaviorProcessor.create()

    private val backupStopDateProcessor: BehaviorProcessor<org.threeten.bp.LocalDate> = BehaviorProcessor.create()

    private val accessInstructionsTextProcessor: BehaviorProcessor<String> = BehaviorProcessor.create()

    val timeSlotProcessor: BehaviorProcessor<TimeSlots> = BehaviorProcessor.create()

    var isPFEnrolled: Boolean = false

    private val isShareWarmth: Boolean = false

    val startDateProcessor: BehaviorProcessor<org.threeten.bp.LocalDate> = BehaviorProcessor.create()

    private val backupStartDateProcessor: BehaviorProcessor<org.threeten.bp.LocalDate> = BehaviorProcessor.create()

    val startAppointmentProcessor: BehaviorProcessor<TimeSlots> = BehaviorProcessor.create()

    private var startInstructionsText: String = ""

    var customerName: String? = null

    var splitAddress: List<String>? = null

    var accountValue: Account? = null

    var moveFromAddress: MoveFromAddress? = null

    var canAutocompleteValue: Boolean? = null

    var canStartAutocompleteValue: Boolean? = null

    private var isMarryEligible: Boolean? = null

    private var isHeatShare: Boolean = false

    private var salvationArmyChecked: Boolean = false

    private var marryingDefaultDate: LocalDate? = null

    private var startMarryingDate: LocalDate? = null

    private fun sendConfirmationEmail() {
        // Handle stopDate
        val stopDate = stopDateProcessor.value

        val stopDateFormatted = stopDate?.let {
            formatYYYYMMDDWithDashes(it)
        }

        // Handle startDate
        val startDate = startDateProcessor.value
        val startDateFormatted = startDate?.let {
            formatYYYYMMDDWithDashes(it)
        }

        // Handle backupStopDate
        val backupStopDate = backupStopDateProcessor.value

        val backupStopDateFormatted = backupStopDate?.let {
            formatYYYYMMDDWithDashes(it)
        }

        // Handle backupStartDate
        val backupStartDate = backupStartDateProcessor.value

        val backupStartDateFormatted = backupStartDate?.let {
            formatYYYYMMDDWithDashes(it)
        }

        // Handle startAppointment
        val startAppointmentFormatted = startAppointmentProcessor.value
            ?.formattedTimeRange
            ?.removePrefix("Between ")
            .orEmpty()

        // Only a leading "Between " is stripped; a missing time slot yields an empty string.
        val stopDateAppointmentFormatted = timeSlotProcessor.value
            ?.formattedTimeRange
            ?.removePrefix("Between ")
            .orEmpty()

        // Check if stopDate and startDate are marry eligible
        val moveDateIsMarriedEligible = marryingDefaultDate == stopDate?.toJavaTime()
        // The same null-equals-null rule applies to startMarryingDate and startDate.
        val moveInDateIsMarriedEligible = startMarryingDate == startDate?.toJavaTime()

        val stopBody = MoveServiceEmailConfirmationBody(
            fullName = customerName.orEmpty(),
            addressLine = movingToProcessor.value?.addressLine.orEmpty(),
            addressCity = movingToProcessor.value?.addressCity.orEmpty(),
            addressState = movingToProcessor.value?.addressState.orEmpty(),
            addressZip = movingToProcessor.value?.addressZip.orEmpty(),
            previousAddress = splitAddress.orEmpty(),
            previousAddressCity = accountValue?.cityName.orEmpty(),
            previousAddressState = accountValue?.state.orEmpty(),
            previousAddressZip = accountValue?.zipCode.orEmpty(),
            phoneNumber = accountValue?.number.orEmpty(),
            email = emailProcessor.value.orEmpty(),
            moveInDate = startDateFormatted.orEmpty(),
            moveInStartTime = startAppointmentFormatted,
            moveInEndTime = backupStartDateFormatted.orEmpty(),
            moveOutDate = stopDateFormatted.orEmpty(),
            moveOutStartTime = stopDateAppointmentFormatted,
            moveOutEndTime = backupStopDateFormatted.orEmpty(),
            consentId = phoneNumberProcessor.value.orEmpty(),
            eligibleForAutomaticPayment = canStartAutocompleteValue ?: false,
            isAutomaticPaymentEnrolled = canAutocompleteValue ?: false,
            isMovingInDoorMarryEligible = moveInDateIsMarriedEligible,
            isMovingOutDoorMarryEligible = moveDateIsMarriedEligible,
            isPFEnrolled = isPFEnrolled
        )

        // Needs accountValue and an emitted email, or this throws; the response is ignored and the
        // spinner tracks the call.
        disposables += moveOrdersDataStore.createMoveServiceEmailConfirmation(
            accountValue!!.id,
            emailProcessor.value!!,
            stopBody
        ).monitoredBy(loadingSpinnerViewModel)
            .subscribeBy(onSuccess = {})
    }

    /**
     * Every field read with !! here (start and stop dates, movingTo and its duplicate flag,
     * splitAddress, address, account) must be set before calling, or a NullPointerException is
     * thrown before any request is made.
     */
    private fun sendRPAEmail() {
        // Access instructions are dropped whenever autocomplete or marry eligibility already
        // applies.
        val instructionsText =
            if (canAutocompleteValue == true || isMarryEligible == true) "" else startInstructionsText

        // Handle startDate
        val startDate = startDateProcessor.value?.fullDayAndAbbreviatedMonthFullYear()!!

        var startDateFormatted = startDate

        // With an appointment, the date reads "<date> - <begin>-<end>"; without one, only the date
        // is sent.
        if (startAppointmentProcessor.value != null) {
            val timeBegin = startAppointmentProcessor.value?.beginTime?.time12HourFormat()

            val timeEnd = startAppointmentProcessor.value?.endTime?.time12HourFormat()
            startDateFormatted =
                startDateFormatted + " - $timeBegin" + "-" + timeEnd
        }

        // Appends the transfer description only when the chosen start date matches
        // startMarryingDate.
        if (startMarryingDate == startDateProcessor.value?.toJavaTime()) {
            startDateFormatted =
                "$startDateFormatted${context.getString(R.string.rpa_email_transfer_able_autocomplete_time_description)}"
        }

        // Handle backupStartDate
        val backupStartDate = backupStartDateProcessor.value?.fullDayAndAbbreviatedMonthFullYear()
            ?: ""

        val turnOnCustomerInformation = TurnOnInformation(
            addressLine = movingToProcessor.value?.address?.removePostalExtCd() ?: "",
            requestedAppointmentTime = startDateFormatted,
            accessInstructions = instructionsText,
            meterRead = backupStartDate,
            duplicateMeterInd = movingToProcessor.value?.duplicate!!
        )

        // Handle stopDate
        val stopDate = stopDateProcessor.value?.fullDayAndAbbreviatedMonthFullYear()!!

        var stopDateFormatted = stopDate

        // Stays null when no appointment was selected
        var stopAppointmentTime: String? = null

        // stopAppointmentTime is set only here, so the no-appointment text below is used when no
        // time slot was chosen.
        if (timeSlotProcessor.value != null) {
            val timeBegin = timeSlotProcessor.value?.beginTime?.time12HourFormat()

            val timeEnd = timeSlotProcessor.value?.endTime?.time12HourFormat()
            stopAppointmentTime = "$timeBegin" + "-" + timeEnd
            stopDateFormatted = stopDateFormatted + " - " + stopAppointmentTime
        }

        // Check if moveDate is marry eligible
        if (marryingDefaultDate == stopDateProcessor.value?.toJavaTime()) {
            stopDateFormatted =
                "$stopDateFormatted${context.getString(R.string.rpa_email_transfer_able_autocomplete_time_description)}"
        }

        // Handle backupStopDate
        val backupStopDate =
            backupStopDateProcessor.value?.fullDayAndAbbreviatedMonthFullYear().orEmpty()

        val turnOffCustomerInformation = TurnOffInformation(
            previousServicingAddresses = splitAddress!!
                .map { address ->
                    address.removePostalExtCd()
                }
                .toList(),
            serviceAccountNumber = "0" + accountValue?.number?.replace("-", "-0000"),
            requestedDate = stopDateFormatted,
            accessInstructionsPrefix = accessInstructionsTextProcessor.value.orEmpty(),
            accessInstructionsSuffix = accessInstructionsTextProcessor.value.orEmpty(),
            meterReadDate = backupStopDate,
            turnOffAppointmentTime = stopAppointmentTime
                ?: context.getString(R.string.rpa_email_no_appointment_selected),
            previousToStreet = addressProcessor.value!!.street.orEmpty(),
            previousUnit = addressProcessor.value?.unitNumber.orEmpty(),
            previousToCityStateZip = "${addressProcessor.value?.city} ${addressProcessor.value?.stateShort} ${addressProcessor.value?.zipCode}",
        )

        val customerInformation = CustomerInformation(
            customerName = customerName.orEmpty(),
            contactTelephoneNumber = phoneNumberProcessor.value.orEmpty(),
            contactEmailAddress = emailProcessor.value.orEmpty(),
            currentServicingAddress1 = moveFromAddress?.line1 ?: "",
            currentServicingAddress2 = moveFromAddress?.line2 ?: "",
            currentServicingAddress3 = moveFromAddress?.line3 ?: "",
            toMailingStreet = addressProcessor.value!!.street.orEmpty(),
            toUnit = addressProcessor.value?.unitNumber.orEmpty(),
            toCityStateZip = "${addressProcessor.value?.city} ${addressProcessor.value?.stateShort} ${addressProcessor.value?.zipCode}",
        )

        // The paper-free answer follows isPFEnrolled, which the caller sets directly.
        val enrollPaperFree = if (isPFEnrolled) {
            context.getString(R.string.rpa_email_enroll_paper_free_yes)
        } else {
            context.getString(R.string.rpa_email_enroll_paper_free_no)
        }

        // Reflects the account's current automatic-payment state, not canAutocompleteValue.
        val enrollAutomaticPayment = if (accountValue?.isOnAutomaticPayment == true) {
            context.getString(R.string.rpa_email_transfer_automatic_payment_yes)
        } else {
            context.getString(R.string.rpa_email_transfer_automatic_payment_no)
        }

        // isShareWarmth is a constant false, so this always yields the not-enrolled text
        // regardless of salvationArmyChecked.
        val joinShareWarmth =
            if (isShareWarmth && salvationArmyChecked) context.getString(R.string.enroll_salvation_army_benefit) else context.getString(
                R.string.salvation_army_benefit_not_enroll_rpa_email
            )

        // Heat share needs both isHeatShare and salvationArmyChecked to report enrollment.
        val joinHeatShare =
            if (isHeatShare && salvationArmyChecked) context.getString(R.string.enroll_salvation_army_benefit_rpa_email) else context.getString(
                R.string.salvation_army_benefit_not_enroll_rpa_email
            )

        val billingOptions = BillingOptions(
            joinPaperFree = enrollPaperFree,
            enrollAutomaticPayment = enrollAutomaticPayment,
            joinShareWarmth = joinShareWarmth,
            joinHeatShare = joinHeatShare
        )

        val requestData = MoveServiceRPAEmailBody(
            turnOnCustomerInformation = turnOnCustomerInformation,
            turnOffCustomerInformation = turnOffCustomerInformation,
            customerInformation = customerInformation,
            billingOptions = billingOptions
        )

        disposables += moveOrdersDataStore.createMoveServiceRPAEmail(
            accountValue!!.id,
            movingToProcessor.value!!.id,
            requestData
        ).monitoredBy(loadingSpinnerViewModel)
            .subscribeBy(
                onSuccess = {
                    it.fold(
                        {},
                        {
                            // The confirmation email goes out only after the RPA request's result
                            // lands in its success branch, never on its own.
                            sendConfirmationEmail()

                            analyticsReporter.trackSubmitMove()
                            analyticsReporter.trackSubmitMoveOrders("move")

                            navigator.showRequestSubmittedFragment.onNext(uiModelUnit)
                        }
                    )

                    it.fold(
                        {
                            // This fold reacts only to the other branch, so each result either
                            // navigates to the submitted screen or shows the error dialog, never
                            // both.
                            navigator.showErrorSubmitDialog.onNext(uiModelUnit)
                        },
                        {}
                    )
                }
            )
    }
}
