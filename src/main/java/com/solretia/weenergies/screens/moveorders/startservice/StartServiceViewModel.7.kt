package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.kizitonwose.calendarview.utils.yearMonth
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.datastore.flatMapSingle
import com.solretia.weenergies.datastore.mapApigeeError
import com.solretia.weenergies.models.MarryingStatus
import com.solretia.weenergies.models.ServiceDates
import com.solretia.weenergies.models.TimeSlots
import com.solretia.weenergies.screens.moveorders.stopservice.DatesTimeAvailable
import com.solretia.weenergies.screens.moveorders.stopservice.toJavaTime
import com.solretia.weenergies.screens.moveorders.stopservice.toThreeTenDate
import com.solretia.weenergies.utils.combine2

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

import java.time.LocalDate
import java.time.YearMonth

class StartServiceViewModel : BaseViewModel<StartServiceViewModel>() {

    private lateinit var navigator: Navigator

    /**
     * Processors hold org.threeten.bp dates while the public API takes java.time dates, so values
     * are converted at each boundary. Every lateinit processor here must be assigned before any
     * getter or handler runs, or access throws UninitializedPropertyAccessException.
     */
    private lateinit var startDateProcessor: BehaviorProcessor<org.threeten.bp.LocalDate>
    private lateinit var backupStartDateProcessor: BehaviorProcessor<org.threeten.bp.LocalDate>
    private lateinit var availableStartDatesProcessor: BehaviorProcessor<Either<DataError, ServiceDates>>

    private lateinit var startAppointmentProcessor: BehaviorProcessor<TimeSlots>
    lateinit var backupStartDateButtonEnabled: Flowable<Either<UIError, Boolean>>
        private set

    var selectedStartDate: LocalDate? = null

    private var startAppointmentTime: String? = null

    lateinit var startAddress: Flowable<Either<UIError, String>>
        private set
    lateinit var startAddressLine2: Flowable<Either<UIError, String>>
        private set

    private lateinit var noStartInstructionsCheckedProcessor : BehaviorProcessor<Boolean>

    private lateinit var startInstructionsButtonEnabledProcessor: BehaviorProcessor<Boolean>

    private lateinit var startAccessInstructionsTextProcessor : BehaviorProcessor<String>

    /**
     * Each access builds a new stream. It starts with false, then emits true for the replayed
     * latest date and every later one, so a subscriber sees false then true at once if a date is
     * already set.
     */
    val startDateButtonEnabled: Flowable<Either<UIError, Boolean>>
        get() {
            return startDateProcessor
                .map { true.uiModelSuccess }
                .startWith(false.uiModelSuccess)
        }

    /**
     * A null date is ignored and the previous date is kept.
     */
    fun onStartDateSelected(date: LocalDate?) {
        date?.let {
            startDateProcessor.onNext(it.toThreeTenDate())
        }
    }

    fun onSelectStartDateNextClick() {
        // Held in disposables so the subscription is disposed along with the view model.
        disposables += canStartAutocomplete
            .flatMap { wrapper -> wrapper.flatMapSingle { canAutocomplete -> Single.just(canAutocomplete.dataModelSuccess) } }
            .flatMap { it.flatMapSingle { canAutocomplete -> Single.just(canAutocomplete.dataModelSuccess) } }
            .subscribeBy(
                onSuccess = { wrapper -> when(wrapper) {
                    is Either.Right -> wrapper.b
                    is Either.Left -> wrapper.a.mapApigeeError(UIError.General) { UIError.General } }
                })
    }

    val focusMonth : YearMonth
        get() {
            // Falls back to the current month when no start date has been chosen.
            val yearMonth = selectedStartDate?.yearMonth
            return yearMonth ?: LocalDate.now().yearMonth
        }

    val backupStartDateCalendarParams: Flowable<Either<UIError, Pair<LocalDate, LocalDate>>>
        get() {
            val marryingStatus = getStartServiceMarryingStatus().toFlowable()
            // Emits nothing until both the marrying status and a start date exist. After that,
            // every new start date recomputes the range.
            return Flowable.combineLatest(
                marryingStatus,
                startDateProcessor.map { it.dataModelSuccess },
                Either.combine2 { status: MarryingStatus, _: org.threeten.bp.LocalDate ->
                    // The backup range starts at the marrying date when eligible, otherwise today
                    val adjustedNow = if (status.marryingEligible && selectedStartDate != null) {
                        // An eligible status with a null marryingDate throws here. The stream then
                        // ends with onError rather than a Left, so the error mapping below never
                        // sees it.
                        status.marryingDate?.toJavaTime()!!
                    } else {
                        LocalDate.now()
                    }
                    // The backup window always ends exactly 60 days after its start.
                    val adjustedNowPlus60Days = adjustedNow.plusDays(60L)
                    // Side effect: each recomputation re-reads the latest backup date, or null if
                    // none has been chosen.
                    selectedBackupStartDate = backupStartDateProcessor.value?.toJavaTime()
                    adjustedNow to adjustedNowPlus60Days
                })
                .map { wrapper ->
                    when (wrapper) {
                        is Either.Right -> wrapper.b.uiModelSuccess
                        is Either.Left -> (if (wrapper.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError
                    }
                }

        }

    fun onBackupStartDateSelection(date: LocalDate?) {
        date?.let {
            backupStartDateProcessor.onNext(it.toThreeTenDate())
        }
    }

    fun onSelectBackupStartDateNextClick() {
        navigator.showStartAccessInstructionsFragment.onNext(uiModelUnit)
    }

    val startAppointmentTimesAvailable: Flowable<Either<UIError, List<DatesTimeAvailable>>>
        get() {
            // selectedStartDate is read only when availableStartDatesProcessor emits. Changing the
            // selected date alone does not re-emit this list.
            return availableStartDatesProcessor
                .map { wrapper ->
                    when (val dataModel = wrapper.map { serviceDates -> serviceDates.toDatesTimeAvailable(selectedStartDate) }) {
                        is Either.Right -> dataModel.b.uiModelSuccess
                        is Either.Left -> (if (dataModel.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError
                    }
                }
        }

    val startDateSelection: Flowable<Either<UIError, TimeSlots>>
        get() {
            return startAppointmentProcessor
                .map { timeSlots -> timeSlots.uiModelSuccess }
        }

    fun onStartDateTimeSelected(timeSlots: TimeSlots) {
        startAppointmentTime = timeSlots.appointmentType
        // Subscribers of startDateProcessor run during this call, before selectedStartDate is
        // updated on the next line. Anything they read from selectedStartDate is the previous
        // value, so swapping these two steps changes what the backup range computes.
        startDateProcessor.onNext(timeSlots.beginTime.toLocalDate())
        selectedStartDate = timeSlots.beginTime.toLocalDate().toJavaTime()
        startAppointmentProcessor.onNext(timeSlots)
    }

    fun onStartSelectAppointmentTimeNextButtonClick() {
        navigator.showStartAccessInstructionsFragment.onNext(uiModelUnit)
    }

    val startDateAndTimesItems: Flowable<Either<UIError, List<DatesTimeAvailable>>>
        get() {
            return availableStartDatesProcessor
                .map { wrapper ->
                    when (val dataModel = wrapper.map { serviceDates -> serviceDates.toDatesTimeAvailable(selectedStartDate) }) {
                        is Either.Right -> dataModel.b.uiModelSuccess
                        is Either.Left -> (if (dataModel.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError
                    }
                }
        }

    fun onStartSelectDateListNextButtonClick() {
        navigator.showStartAccessInstructionsFragment.onNext(uiModelUnit)
    }

    val noStartInstructionsChecked: Flowable<Either<UIError, Boolean>>
        get() {
            return noStartInstructionsCheckedProcessor
                .map { it.dataModelSuccess }
                .map { wrapper ->
                    when (wrapper) {
                        is Either.Right -> wrapper.b.uiModelSuccess
                        is Either.Left -> (if (wrapper.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError
                    }
                }
        }

    val startAccessInstructionsText: Flowable<Either<UIError, String>>
        get() {
            return startAccessInstructionsTextProcessor
                .map { it.dataModelSuccess }
                .map { wrapper ->
                    when (wrapper) {
                        is Either.Right -> wrapper.b.uiModelSuccess
                        is Either.Left -> (if (wrapper.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError
                    }
                }
        }

    val startAccessInstructionsButtonEnabled: Flowable<Either<UIError, Boolean>>
        get() {
            // Stays silent until both processors have emitted once. It is true when instructions
            // are typed or the "no instructions" box is checked.
            return Flowable.combineLatest(
                startInstructionsButtonEnabledProcessor.map { it.dataModelSuccess },
                noStartInstructionsCheckedProcessor.map { it.dataModelSuccess },
                Either.combine2 { hasInstructions: Boolean, noInstructions: Boolean -> hasInstructions || noInstructions }
            )
                .map { wrapper ->
                    when (wrapper) {
                        is Either.Right -> wrapper.b.uiModelSuccess
                        is Either.Left -> (if (wrapper.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError
                    }
                }
        }

    private var startInstructionsText: String = ""

    private var startInstructionsTextBackup: String = ""

    /**
     * Checking the box clears the shown text. A backup is taken only from non-empty text, so an
     * empty field does not overwrite an earlier backup. Unchecking restores the backup, which is
     * "" if nothing was ever typed.
     */
    fun onStartInstructionCheckboxChecked(isChecked: Boolean) {
        noStartInstructionsCheckedProcessor.onNext(isChecked)
        if(isChecked) {
            // Keep the typed instructions so they come back when the box is unchecked
            if(startInstructionsText.isNotEmpty()) startInstructionsTextBackup = startInstructionsText
            startAccessInstructionsTextProcessor.onNext("")
        } else {
            startAccessInstructionsTextProcessor.onNext(startInstructionsTextBackup)
        }
    }

    /**
     * Only the stored text and the button state change here. The shown text is published by
     * saveStartInstructions.
     */
    fun onStartAccessInstructionTextChange(instructions: String) {
        startInstructionsText = instructions
        startInstructionsButtonEnabledProcessor.onNext(instructions.isNotEmpty())
    }

    fun saveStartInstructions() {
        startAccessInstructionsTextProcessor.onNext(startInstructionsText)
    }

    private lateinit var salvationArmyCheckProcessor: BehaviorProcessor<Either<DataError, Boolean>>
    private var salvationArmyChecked: Boolean = false


    fun isSalvationArmyChecked(): Flowable<Either<UIError, Boolean>> {
        return salvationArmyCheckProcessor
            .map { wrapper ->
                when (wrapper) {
                    is Either.Right -> wrapper.b.uiModelSuccess
                    is Either.Left -> (if (wrapper.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError
                }
            }
    }

    /**
     * Subscribers are notified before salvationArmyChecked is updated, so they see its previous
     * value if they read it.
     */
    fun onSalvationArmyCheckChange(isChecked: Boolean) {
        salvationArmyCheckProcessor.onNext(isChecked.dataModelSuccess)
        salvationArmyChecked = isChecked
    }

    fun onSalvationArmyNextClick() {
        navigator.showReviewScreen.onNext(uiModelUnit)
    }
}
