package com.solretia.weenergies.screens.moveorders.startservice

import android.app.Application
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.MoveOrdersDataStore
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.models.Address
import com.solretia.weenergies.models.BillingOptions
import com.solretia.weenergies.models.CustomerInformation
import com.solretia.weenergies.models.StartServiceEmailConfirmationBody
import com.solretia.weenergies.models.StartServiceRPAEmailBody
import com.solretia.weenergies.models.TimeSlots
import com.solretia.weenergies.models.TurnOnInformation
import com.solretia.weenergies.screens.moveorders.moveservice.AutocompleteItem
import com.solretia.weenergies.screens.moveorders.stopservice.toJavaTime
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.fullDayAndAbbreviatedMonthFullYear
import com.solretia.weenergies.utils.monitoredBy
import com.solretia.weenergies.utils.removePostalExtCd
import com.solretia.weenergies.utils.time12HourFormat
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import java.time.LocalDate

class StartServiceViewModel(
    private val context: Application,
    private val moveOrdersDataStore: MoveOrdersDataStore,
    private val loadingSpinnerViewModel: LoadingSpinnerViewModel,
    private val analyticsReporter: AnalyticsReporter
) : BaseViewModel<StartServiceViewModel>() {

    private val nameOrLegalBusinessNameProcessor =
        BehaviorProcessor.create<String>()
    private val businessTypeProcessor =
        BehaviorProcessor.create<String>()
    private val businessTypeDescProcessor =
        BehaviorProcessor.create<String>()
    private val stateProcessor =
        BehaviorProcessor.create<String>()
    private val socialSecurityOrTaxIdProcessor =
        BehaviorProcessor.create<String>()
    private val emailProcessor =
        BehaviorProcessor.create<String>()
    private val phoneNumberProcessor =
        BehaviorProcessor.create<String>()

    /**
     * A BehaviorProcessor's value is null until the first onNext. The submit code relies on
     * several of these having been set.
     */
    private var currentAddressProcessor = BehaviorProcessor.create<Address>()
    val mailingAddressProcessor = BehaviorProcessor.create<Address>()

    val startAddressLine2Visibility: Flowable<Either<UIError, Boolean>>

    val startCityStateZip: Flowable<Either<UIError, String>>

    val startAddressProcessor =
        BehaviorProcessor.create<AutocompleteItem>()

    val navigator = Navigator()

    val startDateProcessor =
        BehaviorProcessor.create<org.threeten.bp.LocalDate>()


    /**
     * null means the autocomplete check has not resolved yet. Some getters read it with non-null
     * assertions.
     */
    var canStartAutocompleteValue: Boolean? = null
    private var isHeatShare: Boolean = false
    private var salvationArmyChecked: Boolean = false
    private var startMarryingDate: LocalDate? = null
    private var startMarryEligible: Boolean? = null

    private val backupStartDateProcessor  = BehaviorProcessor.create<org.threeten.bp.LocalDate>()

    private val startAppointmentProcessor =
        BehaviorProcessor.create<TimeSlots>()

    private val startAccessInstructionsTextProcessor =
        BehaviorProcessor.create<String>()

    private val salvationArmyCheckProcessor =
        BehaviorProcessor.create<Either<DataError, Boolean>>()

    /**
     * This is read once at construction, so later changes in the data store are not reflected.
     */
    val isWPS = moveOrdersDataStore.isWps()

    fun onStartAddressContainerClick() {
        navigator.showLocationFragment.onNext(uiModelUnit)
    }

    fun onStartDateTimeContainerClick() {
        navigator.showSelectStartDateScreen.onNext(uiModelUnit)
    }

    fun onBackupStartDateContainerClick() {
        navigator.showSelectBackupStartDateFragment.onNext(uiModelUnit)
    }

    fun onContactInfoContainerClick() {
        navigator.showCustomerInfoFragment.onNext(uiModelUnit)
    }

    fun onCurrentAddressContainerClick() {
       navigator.showCurrentAddressScreen.onNext(uiModelUnit)
    }

    fun onMailingAddressContainerClick() {
        navigator.showMailingAddressScreen.onNext(uiModelUnit)
    }

    fun onAccessInstructionsContainerClick() {
        navigator.showStartAccessInstructionsFragment.onNext(uiModelUnit)
    }

    fun onSalvationArmyContainerClick() {
        navigator.showSalvationArmyScreen.onNext(uiModelUnit)
    }

    fun onSubmitStartRequestClick() {
        sendRPAEmail()
    }

    /**
     * Each read builds a new mapped stream. BehaviorProcessor replays the latest date to each
     * subscriber.
     */
    val startDateReview: Flowable<Either<UIError, String>>
        get() = startDateProcessor.map {
            startDateReviewTransform(it)
        }

    val backupStartDateReview: Flowable<Either<UIError, String>>
        get() = backupStartDateProcessor.map {
            backupStartDateReviewTransform(it)
        }

    /**
     * Flowable.just captures the state at the moment the getter is read and does not update later.
     * When autocomplete is false and not WPS, a selected appointment is required or this throws.
     */
    val startTimeFrame: Flowable<Either<UIError, String>>
        get() = Flowable.just((if (canStartAutocompleteValue == false && !isWPS) startAppointmentProcessor.value!!.formattedTimeRange else "").uiModelSuccess)

    /**
     * A null canStartAutocompleteValue or startMarryEligible counts as not equal to false, so the
     * drawer stays hidden.
     */
    val accessInstructionsDrawerVisibility: Single<Either<UIError, Boolean>>
        get() = Single.just((canStartAutocompleteValue == false && startMarryEligible == false).uiModelSuccess)

    val reviewAccessInstructions: Flowable<Either<UIError, StringResource>>
        get() = startAccessInstructionsTextProcessor.map {
            reviewAccessInstructionsTransform(it) }

    /**
     * Throws if canStartAutocompleteValue is still null when read.
     */
    val startNoAutoCompleteWps: Flowable<Either<UIError, Boolean>>
        get() = Flowable.just((!canStartAutocompleteValue!! && isWPS).uiModelSuccess)

    /**
     * Throws if canStartAutocompleteValue is still null when read.
     */
    val startNoAutoCompleteNotWps: Flowable<Either<UIError, Boolean>>
        get() = Flowable.just((!canStartAutocompleteValue!! && !isWPS).uiModelSuccess)

    val reviewSalvationArmy: Flowable<Either<UIError, StringResource>>
        get() = salvationArmyCheckProcessor.map {
            reviewSalvationArmyTransform(it) }

    val showSalvationArmyContainer: Flowable<Either<UIError, Boolean>>
        get() = Flowable.just(true.uiModelSuccess)

    private fun sendConfirmationEmail() {

        val backupStartDate = backupStartDateProcessor.value
        val appointmentTime = startAppointmentProcessor.value
        // Strips the leading "Between " only when present, so "Between 8 AM - 12 PM" becomes "8 AM
        // - 12 PM".
        val apptTimeFrame = appointmentTime?.formattedTimeRange?.removePrefix("Between ")
        // Same comparison as in sendRPAEmail. With no start date and no marrying date this is
        // true, while startDate is sent as "".
        val autoCompleteBoolean = startMarryingDate == startDateProcessor.value?.toJavaTime()
        // Missing fields fall back to empty strings. backupStartDate and appointmentTimeframe stay
        // null when absent.
        val emailBody = StartServiceEmailConfirmationBody(
            customerName = nameOrLegalBusinessNameProcessor.value?.replace("  ", " ") ?: "",
            customerEmail = emailProcessor.value ?: "",
            customerPhone = phoneNumberProcessor.value ?: "",
            backupStartDate = backupStartDate?.toString(),
            mailingLine1 = startAddressProcessor.value?.address ?: "",
            mailingCity = startAddressProcessor.value?.addressCity ?: "",
            mailingState = startAddressProcessor.value?.addressState ?: "",
            mailingZip = startAddressProcessor.value?.addressZip ?: "",
            startDate = startDateProcessor.value?.toString() ?: "",
            canAutocomplete = canStartAutocompleteValue ?: false,
            appointmentTimeframe = apptTimeFrame,
            canTransferAddress = autoCompleteBoolean
        )
        // The email result is ignored; only the spinner is driven by it.
        disposables += moveOrdersDataStore.createStartServiceEmailConfirmation(
            emailProcessor.value ?: "",
            emailBody
        )
            .monitoredBy(loadingSpinnerViewModel)
            .subscribeBy(onSuccess = { })

    }

    private fun sendRPAEmail() {

        // Throws if no start date has been chosen, so submitting requires a start date. The result
        // looks like the formatted date, then " - begin-end" when an appointment slot is set.
        var apptTimeFrame = startDateProcessor.value?.fullDayAndAbbreviatedMonthFullYear()!!
        if (startAppointmentProcessor.value != null) {
            val begin = startAppointmentProcessor.value?.beginTime?.time12HourFormat()
            val end = startAppointmentProcessor.value?.endTime?.time12HourFormat()
            apptTimeFrame += " - $begin-$end"
        }
        // This is true when the chosen start date equals startMarryingDate. It is also true when
        // both are null, because null == null.
        val autoCompleteBoolean = startMarryingDate == startDateProcessor.value?.toJavaTime()
        if (autoCompleteBoolean) {
            apptTimeFrame += context.getString(R.string.rpa_email_transfer_able_autocomplete_time_description)
        }

        val accessPayload = TurnOnInformation(
            serviceAddress = startAddressProcessor.value?.address?.removePostalExtCd() ?: "",
            turnOnDate = apptTimeFrame,

            accessInstructions = startAccessInstructionsTextProcessor.value ?: "",
            backUpTurnOnDate = backupStartDateProcessor.value?.fullDayAndAbbreviatedMonthFullYear() ?: "",
            moveOrder = startAddressProcessor.value?.duplicate!!
        )

        val customerInformation = CustomerInformation(

            name = nameOrLegalBusinessNameProcessor.value?.replace("  "," ") ?: "",
            primaryPhone = phoneNumberProcessor.value ?: "",
            secondaryPhone = phoneNumberProcessor.value ?: "",
            email = emailProcessor.value ?: "",
            businessType = businessTypeProcessor.value ?: "",
            socSecState = stateProcessor.value ?: "",
            socSecNum = socialSecurityOrTaxIdProcessor.value ?: "",
            businessTypeDescription = businessTypeDescProcessor.value ?: "",
            serviceAddress = currentAddressProcessor.value!!.street,
            serviceAddressUnit = currentAddressProcessor.value?.unitNumber ?: "",
            serviceAddressCityStateZip = "${currentAddressProcessor.value?.city} ${currentAddressProcessor.value?.stateShort} ${currentAddressProcessor.value?.zipCode}",
            mailingAddress = mailingAddressProcessor.value!!.line1(),
            mailingAddressUnit = mailingAddressProcessor.value?.unitNumber ?: "",
            mailingAddressCityStateZip = mailingAddressProcessor.value?.line3() ?: ""
        )

        // Payment arrangement text depends only on salvationArmyChecked.
        val enrolledPayment = if(salvationArmyChecked) { context.getString(R.string.enroll_salvation_army_benefit) } else { context.getString(R.string.salvation_army_benefit_not_enroll_rpa_email) }
        // The enrolled text needs both isHeatShare and salvationArmyChecked. Otherwise it falls
        // back to the same not-enrolled string as the payment line.
        val enrolledSalvationArmy = if(isHeatShare && salvationArmyChecked) { context.getString(R.string.enroll_salvation_army_benefit_rpa_email) } else { context.getString(R.string.salvation_army_benefit_not_enroll_rpa_email) }

        val paymentBenefits = BillingOptions(
            cityStateZip = "",
            mailingAddress = "",
            paymentArrangementSelected = enrolledPayment,
            salvationArmySelected = enrolledSalvationArmy

        )

        val emailBody = StartServiceRPAEmailBody(
            accessPayload = accessPayload,
            customerInformation = customerInformation,
            billingOptions = paymentBenefits
        )
        // The RPA request goes first. The confirmation email, analytics and the success screen
        // depend on it returning Right.
        disposables += moveOrdersDataStore.createStartServiceRPAEmail(
            startAddressProcessor.value!!.id,
            emailBody)
            .monitoredBy(loadingSpinnerViewModel)
            .subscribeBy(onSuccess = {
                when(it) {
                    is Either.Right -> {
                        // The confirmation email is only sent after the RPA email succeeds. Its
                        // own result does not change navigation.
                        sendConfirmationEmail()
                        analyticsReporter.trackSubmitMoveOrders("start")
                        analyticsReporter.trackSubmitStart()
                        navigator.showRequestSubmittedScreen.onNext(uiModelUnit)
                    }
                    is Either.Left -> {
                    }
                }
                when(it) {
                    is Either.Right -> {
                    }
                    is Either.Left -> {
                        // On Left the user sees the error dialog, and no confirmation email or
                        // analytics are sent.
                        navigator.showErrorSubmitDialog.onNext(uiModelUnit)
                    }
                }
            })

    }

}
