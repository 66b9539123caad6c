package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.MarryingStatus
import com.solretia.weenergies.models.MoveFromAddress
import com.solretia.weenergies.models.ServiceDates
import com.solretia.weenergies.models.TimeSlots
import com.solretia.weenergies.screens.moveorders.stopservice.DatesTimeAvailable
import com.solretia.weenergies.screens.moveorders.stopservice.toJavaTime
import com.solretia.weenergies.screens.moveorders.stopservice.toThreeTenDate
import com.solretia.weenergies.utils.asLongDateMonthWithOrdinal
import com.solretia.weenergies.utils.combine2
import com.solretia.weenergies.utils.time24Format
import com.solretia.weenergies.utils.fullDayAndAbbreviatedMonthFullYear
import com.solretia.weenergies.utils.StringResource

import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

import java.time.LocalDate
import java.time.ZonedDateTime

class MoveServiceViewModel : BaseViewModel<MoveServiceViewModel>() {
    private var canAutocompleteValue: Boolean? = null
    var moveFromAddress: MoveFromAddress? = null
    private var moveToTime: String? = null
    var selectedStartDate: LocalDate? = null
        private set
    private var startAppointmentTime: String? = null
    private val isWPS: Boolean
    private val navigator: Navigator
    /**
     * Each BehaviorProcessor replays its latest value to new subscribers, and those with no value
     * yet hold null as their value.
     */
    private val stopDateProcessor: BehaviorProcessor<org.threeten.bp.LocalDate> = BehaviorProcessor.create()
    private val backupStopDateProcessor: BehaviorProcessor<org.threeten.bp.LocalDate> = BehaviorProcessor.create()
    val timeSlotProcessor: BehaviorProcessor<TimeSlots> = BehaviorProcessor.create<TimeSlots>()
    private val startDateProcessor: BehaviorProcessor<org.threeten.bp.LocalDate> = BehaviorProcessor.create()
    private val backupStartDateProcessor: BehaviorProcessor<org.threeten.bp.LocalDate> = BehaviorProcessor.create()
    private val availableStartDatesProcessor: BehaviorProcessor<Either<DataError, ServiceDates>> = BehaviorProcessor.create()
    private val startAppointmentProcessor: BehaviorProcessor<TimeSlots> = BehaviorProcessor.create()
    private val noStartInstructionsCheckedProcessor: BehaviorProcessor<Boolean> = BehaviorProcessor.create()
    private val startAccessInstructionsTextProcessor: BehaviorProcessor<String> = BehaviorProcessor.create()
    private val startInstructionsButtonEnabledProcessor: BehaviorProcessor<Boolean> = BehaviorProcessor.create()
    private var startInstructionsText: String = ""
    private var startInstructionsTextBackup: String = ""
    val backupStartDateButtonEnabled: Flowable<Either<UIError, Boolean>>
    val movingToAddressLineOneReview: Flowable<Either<UIError, String>>
    val movingToAddressLine2Text: Flowable<Either<UIError, String>>
    val movingToAddressLine2Visibility: Flowable<Either<UIError, Boolean>>
    val movingToAddressCityStateZipReview: Flowable<Either<UIError, String>>

    fun getBackupStartDateCalendarParams(): Flowable<Either<UIError, Pair<LocalDate, LocalDate>>> {
        // combineLatest emits nothing until both the marrying status and a start date have
        // arrived. It then re-emits whenever either one changes.
        return Flowable.combineLatest(
            getStartServiceMarryingStatus().toFlowable(),
            startDateProcessor.map<Either<DataError, org.threeten.bp.LocalDate>> { Either.right(it) },
            Either.combine2 {
                    marryingStatus: MarryingStatus,
                    _: org.threeten.bp.LocalDate,
                ->
                val movingDate = if (marryingStatus.marryingEligible && selectedStartDate != null) marryingStatus.marryingDate?.toJavaTime()!! else LocalDate.now()
                // The range spans 60 days. For example, a moving date of 1 March gives an end of
                // 30 April.
                val startDate = movingDate.plusDays(60L)

                // As a side effect, each emission copies the current backup start date, or null if
                // none has been chosen, into selectedBackupStartDate.
                selectedBackupStartDate = backupStartDateProcessor.value?.toJavaTime()
                Pair(movingDate, startDate)
            }).map { either ->
            when (either) {
                is Either.Right -> either.b.uiModelSuccess
                is Either.Left -> (if (either.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError
            }
        }
    }

    fun onBackupStartDateSelection(date: LocalDate?) {
        date?.let {
            backupStartDateProcessor.onNext(it.toThreeTenDate())
        }
    }

    fun onSelectBackupStartDateNextClick() {
        // Like the other next clicks, this goes to the start access instructions screen.
        navigator.showStartAccessInstructionsFragment.onNext(uiModelUnit)
    }

    fun getStartAppointmentTimesAvailable(): Flowable<Either<UIError, List<DatesTimeAvailable>>> {
        return availableStartDatesProcessor.map { promise ->
            val either = promise.map {
                val appointments = it.appointments
                val now = LocalDate.now()

                // The cutoff is tomorrow at 14:59:59 in wecZoneId. For example, at 10:00 on the
                // 5th it is the 6th at 14:59:59, so cutoffDate is the 6th.
                val tomorrowTwo59 = ZonedDateTime.now(wecZoneId).plusDays(1).withHour(14).withMinute(59).withSecond(59)
                val cutoffDate = tomorrowTwo59.toLocalDate()

                var appointmentsIteratorAux = mutableListOf<TimeSlots>()

                for(element in appointments) {
                    // Only slots whose start date falls before cutoffDate are kept. Slots dated
                    // today go through the time check below; earlier ones are added as they are.
                    if (startDateFromAppointment(element).isBefore(cutoffDate)) {
                        if (now.isEqual(startDateFromAppointment(element))) {
                            when (realTimeApi) {
                                true -> {
                                    if(ZonedDateTime.now(wecZoneId).toEpochSecond() < tomorrowTwo59.toEpochSecond()){
                                        appointmentsIteratorAux.add(element)
                                    }
                                }
                                false -> {
                                    // When realTimeApi is false, the limit moves one more day, to
                                    // 14:59:59 on the day after tomorrow.
                                    if(ZonedDateTime.now(wecZoneId).toEpochSecond() < tomorrowTwo59.plusDays(1).toEpochSecond()){
                                        appointmentsIteratorAux.add(element)
                                    }
                                }
                            }
                        } else {
                            appointmentsIteratorAux.add(element)
                        }
                    }
                }

                /**
                 * Remove Morning service if it is available for BACKUP START DATE
                 */
                if(appointmentsIteratorAux.size > 0 && appointmentsIteratorAux.any { TimeSlots.APPOINTMENT_TYPE_MORNING_SERVICE == it.appointmentType })
                    // If any morning-service slot is present, every morning-service slot is
                    // dropped, not just one.
                    appointmentsIteratorAux.removeIf { TimeSlots.APPOINTMENT_TYPE_MORNING_SERVICE == it.appointmentType }

                // Kept slots are shown sorted by beginTime. If none survive, a single unselected
                // item for the first appointment's date is shown. That fallback throws if
                // appointments is empty, which ends the stream with an error.
                if (appointmentsIteratorAux.isNotEmpty()) return@map appointmentsIteratorAux.sortedBy { it.beginTime }
                    .buildStartDateTimesAvailable()
                listOf(
                    ItemToSelectDatesTimesAvailable(
                        date = startDateFromAppointment(appointments.first()),
                        isSelected = false
                    )
                )
            }
            // A missing connection is reported as NoInternet, any other data error as General
            when (either) {
                is Either.Right -> either.b.uiModelSuccess
                is Either.Left -> (if (either.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError
            }
        }
    }

    fun getStartDateSelection(): Flowable<Either<UIError, TimeSlots>> {
        return startAppointmentProcessor.map { it.uiModelSuccess }
    }

    fun onStartDateTimeSelected(timeSlots: TimeSlots) {
        startAppointmentTime = timeSlots.appointmentType
        // Subscribers to startDateProcessor run synchronously inside onNext. They therefore see
        // selectedStartDate and moveToTime as they were before the assignments below.
        startDateProcessor.onNext(timeSlots.beginTime.toLocalDate())
        moveToTime = timeSlots.beginTime.time24Format()
        // selectedStartDate is held as java.time, while startDateProcessor holds the threeten date
        // for the same day.
        selectedStartDate = timeSlots.beginTime.toLocalDate().toJavaTime()
        startAppointmentProcessor.onNext(timeSlots)
    }

    fun onStartSelectAppointmentTimeNextButtonClick() {
        navigator.showStartAccessInstructionsFragment.onNext(uiModelUnit)
    }

    /**
     * The filtering here matches getStartAppointmentTimesAvailable; only the list items built from
     * the result differ.
     */
    fun getStartDateAndTimesItems(): Flowable<Either<UIError, List<DatesTimeAvailable>>> {
        return availableStartDatesProcessor.map { promise ->
            val either = promise.map {
                val appointments = it.appointments
                val now = LocalDate.now()

                val tomorrowTwo59 = ZonedDateTime.now(wecZoneId).plusDays(1).withHour(14).withMinute(59).withSecond(59)
                val cutoffDate = tomorrowTwo59.toLocalDate()

                var appointmentsIteratorAux = mutableListOf<TimeSlots>()

                for(element in appointments) {
                    if (startDateFromAppointment(element).isBefore(cutoffDate)) {
                        if (now.isEqual(startDateFromAppointment(element))) {
                            when (realTimeApi) {
                                true -> {
                                    if(ZonedDateTime.now(wecZoneId).toEpochSecond() < tomorrowTwo59.toEpochSecond()){
                                        appointmentsIteratorAux.add(element)
                                    }
                                }
                                false -> {
                                    if(ZonedDateTime.now(wecZoneId).toEpochSecond() < tomorrowTwo59.plusDays(1).toEpochSecond()){
                                        appointmentsIteratorAux.add(element)
                                    }
                                }
                            }
                        } else {
                            appointmentsIteratorAux.add(element)
                        }
                    }
                }

                /**
                 * Remove Morning service if it is available for BACKUP START DATE
                 */
                if(appointmentsIteratorAux.size > 0 && appointmentsIteratorAux.any { TimeSlots.APPOINTMENT_TYPE_MORNING_SERVICE == it.appointmentType })
                    appointmentsIteratorAux.removeIf { TimeSlots.APPOINTMENT_TYPE_MORNING_SERVICE == it.appointmentType }

                if (appointmentsIteratorAux.isNotEmpty()) return@map appointmentsIteratorAux.sortedBy { it.beginTime }
                    .buildStartDatesListItemSelect()

                listOf(
                    ItemToSelectDatesTimesAvailable(
                        date = startDateFromAppointment(appointments.first()),
                        isSelected = false
                    )
                )
            }
            when (either) {
                is Either.Right -> either.b.uiModelSuccess
                is Either.Left -> (if (either.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError
            }
        }
    }

    fun onStartSelectDateListNextButtonClick() {
        navigator.showStartAccessInstructionsFragment.onNext(uiModelUnit)
    }

    fun getNoStartInstructionsChecked(): Flowable<Either<UIError, Boolean>> {
        // Every value is wrapped as Right, so this stream always maps to success.
        return noStartInstructionsCheckedProcessor.map<Either<DataError, Boolean>> { Either.right(it) }
            .map { either ->
                when (either) {
                    is Either.Right -> either.b.uiModelSuccess
                    is Either.Left -> (if (either.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError
                }
            }
    }

    fun getStartAccessInstructionsText(): Flowable<Either<UIError, String>> {
        return startAccessInstructionsTextProcessor.map<Either<DataError, String>> { Either.right(it) }
            .map { either ->
                when (either) {
                    is Either.Right -> either.b.uiModelSuccess
                    is Either.Left -> (if (either.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError
                }
            }
    }

    fun getStartAccessInstructionsButtonEnabled(): Flowable<Either<UIError, Boolean>> {
        // The button is enabled when instructions are non-empty or the no-instructions box is
        // checked. Nothing is emitted until both processors have a value.
        return Flowable.combineLatest(
            startInstructionsButtonEnabledProcessor.map<Either<DataError, Boolean>> { Either.right(it) },
            noStartInstructionsCheckedProcessor.map<Either<DataError, Boolean>> { Either.right(it) },
            Either.combine2 { startInstructionsButtonEnabled: Boolean, noInstructionsChecked: Boolean ->
                startInstructionsButtonEnabled || noInstructionsChecked
            }).map { either ->
            when (either) {
                is Either.Right -> either.b.uiModelSuccess
                is Either.Left -> (if (either.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError
            }
        }
    }

    /**
     * Checking the box clears the shown text. The typed text is kept as the backup only if it is
     * non-empty, so an empty field never overwrites an earlier backup. Unchecking restores that
     * backup.
     */
    fun onStartInstructionCheckboxChecked(isChecked: Boolean) {
        noStartInstructionsCheckedProcessor.onNext(isChecked)
        if (isChecked) {
            if (startInstructionsText.isNotEmpty()) startInstructionsTextBackup = startInstructionsText
            startAccessInstructionsTextProcessor.onNext("")
        } else {
            startAccessInstructionsTextProcessor.onNext(startInstructionsTextBackup)
        }
    }

    /**
     * Typing updates only the stored text and the enabled flag. The text processor changes only on
     * a checkbox toggle or a save.
     */
    fun onStartAccessInstructionTextChange(instructions: String) {
        startInstructionsText = instructions
        startInstructionsButtonEnabledProcessor.onNext(instructions.isNotEmpty())
    }

    fun saveStartInstructions() {
        startAccessInstructionsTextProcessor.onNext(startInstructionsText)
    }

    fun onStartAccessInstructionPrimaryCtaClick() {
        // The instructions are pushed to the text processor before navigating, so the review
        // screen gets the latest text.
        saveStartInstructions()
        navigator.showReviewAndSubmitFragment.onNext(uiModelUnit)
    }

    fun getMovingFromAddressReview(): Flowable<Either<UIError, String>> {
        // With no moveFromAddress, an empty string is shown.
        val movingFromAddress = moveFromAddress?.unitNumberAndStreetInfo ?: ""
        return Flowable.just(movingFromAddress.uiModelSuccess)
    }

    fun getMovingFromCityStateZipReview(): Flowable<Either<UIError, String>> {
        val movingFromCityStateZip = moveFromAddress?.line3 ?: ""
        return Flowable.just(movingFromCityStateZip.uiModelSuccess)
    }

    fun getStopDateReview(): Flowable<Either<UIError, String>> {
        return stopDateProcessor.map { date: org.threeten.bp.LocalDate ->
            date.asLongDateMonthWithOrdinal().substringAfterLast(",").trim(' ').uiModelSuccess
        }
    }

    fun getStartDateReview(): Flowable<Either<UIError, String>> {
        return startDateProcessor.map { date: org.threeten.bp.LocalDate ->
            date.asLongDateMonthWithOrdinal().substringAfterLast(",").trim(' ').uiModelSuccess
        }
    }

    /**
     * The value is computed once per call and wrapped in Flowable.just, so later changes to the
     * processors are not reflected.
     */
    fun getBackupStopDateReview(): Flowable<Either<UIError, StringResource>> {
        // Only an explicit false shows a backup. A null or true canAutocompleteValue gives an
        // empty string.
        val backupStop = if (canAutocompleteValue == false) {
            when (isWPS) {
                true -> StringResource(
                    R.string.move_service_backup_date_wps,
                    backupStopDateProcessor.value?.fullDayAndAbbreviatedMonthFullYear()!!
                )
                // The !! throws if timeSlotProcessor has no value or formattedTimeRange is null.
                false -> StringResource.wrap(timeSlotProcessor.value?.formattedTimeRange!!)
            }
        } else {
            StringResource.wrap("")
        }
        return Flowable.just(backupStop.uiModelSuccess)
    }
}
