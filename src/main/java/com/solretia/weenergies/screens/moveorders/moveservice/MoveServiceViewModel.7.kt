package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.flatMapSingle
import com.solretia.weenergies.datastore.mapApigeeError
import com.solretia.weenergies.datastore.MoveOrdersDataStore
import com.solretia.weenergies.models.MarryingStatus
import com.solretia.weenergies.models.MoveFromAddress
import com.solretia.weenergies.models.ServiceDates
import com.solretia.weenergies.screens.moveorders.stopservice.toJavaTime
import com.solretia.weenergies.screens.moveorders.stopservice.toThreeTenDate
import com.solretia.weenergies.utils.fullDayAndAbbreviatedMonthFullYear
import com.solretia.weenergies.utils.combine2
import com.solretia.weenergies.utils.monitoredBy
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.StringResource

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

import java.time.LocalDate

import kotlin.Pair

class MoveServiceViewModel: BaseViewModel<MoveServiceViewModel>() {

    private lateinit var moveOrdersDataStore: MoveOrdersDataStore
    private lateinit var movingToProcessor: BehaviorProcessor<AutocompleteItem>
    private lateinit var startDateProcessor: BehaviorProcessor<org.threeten.bp.LocalDate>
    private var moveFromAddress: MoveFromAddress? = null

    private lateinit var loadingSpinnerViewModel: LoadingSpinnerViewModel
    private lateinit var navigator: Navigator

    private lateinit var accessInstructionsTextProcessor: BehaviorProcessor<String>
    private lateinit var instructionsButtonEnabledProcessor: BehaviorProcessor<Boolean>
    private lateinit var noInstructionsCheckedProcessor: BehaviorProcessor<Boolean>
    private var instructionsText: String = ""
    private var instructionsTextBackup: String = ""
    val noInstructionsChecked: Flowable<Either<UIError, Boolean>>
        get() = noInstructionsCheckedProcessor
            .map<Either<DataError, Boolean>> { Either.Right(it) }
            .map<Either<UIError, Boolean>> { wrapper ->
                when (wrapper) {
                    is Either.Right -> wrapper.b.uiModelSuccess
                    is Either.Left -> (if (wrapper.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError
                }
            }

    /**
     * Checking clears the shown text but keeps non-empty typed text as a backup, and unchecking
     * restores it. The backup is only replaced when the text is non-empty, so checking again with
     * empty text keeps the earlier backup. instructionsText itself is not cleared here.
     */
    fun onInstructionCheckboxChecked(isChecked: Boolean) {
        noInstructionsCheckedProcessor.onNext(isChecked)
        if (isChecked) {
            if (instructionsText.isNotEmpty()) {
                instructionsTextBackup = instructionsText
            }
            accessInstructionsTextProcessor.onNext("")
        } else {
            accessInstructionsTextProcessor.onNext(instructionsTextBackup)
        }
    }

    val accessInstructionsText: Flowable<Either<UIError, String>>
        get() = accessInstructionsTextProcessor
            .map<Either<DataError, String>> { Either.Right(it) }
            .map<Either<UIError, String>> { wrapper ->
                when (wrapper) {
                    is Either.Right -> wrapper.b.uiModelSuccess
                    is Either.Left -> (if (wrapper.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError
                }
            }

    val accessInstructionsButtonEnabled: Flowable<Either<UIError, Boolean>>
        get() {
            // combineLatest emits nothing until both processors have a value. The button is
            // enabled when text has been typed or "no instructions" is checked.
            return Flowable.combineLatest(
                instructionsButtonEnabledProcessor
                    .map<Either<DataError, Boolean>> { Either.Right(it) },
                noInstructionsCheckedProcessor
                    .map<Either<DataError, Boolean>> { Either.Right(it) },
                Either.combine2 { enabled: Boolean, noInstructions: Boolean -> enabled || noInstructions }
            ).map<Either<UIError, Boolean>> { wrapper ->
                when (wrapper) {
                    is Either.Right -> wrapper.b.uiModelSuccess
                    is Either.Left -> (if (wrapper.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError
                }
            }
        }

    /**
     * Typed text is only stored here. It reaches accessInstructionsText on save.
     */
    fun onAccessInstructionTextChange(instructions: String) {
        instructionsText = instructions
        instructionsButtonEnabledProcessor.onNext(instructions.isNotEmpty())
    }

    fun saveInstructions() {
        accessInstructionsTextProcessor.onNext(instructionsText)
    }

    /**
     * Clearing the backup as well means a later uncheck restores nothing.
     */
    fun clearInstructions() {
        instructionsText = ""
        instructionsTextBackup = ""
        accessInstructionsTextProcessor.onNext(instructionsText)
    }

    /**
     * Saving runs before navigation so the entered text is published first.
     */
    fun onAccessInstructionPrimaryCtaClick() {
        saveInstructions()
        navigator.showSelectStartDateFragment.onNext(uiModelUnit)
    }

    private var startMarryEligible: Boolean? = null
    private var startMarryingDate: LocalDate? = null
    var selectedStartDate: LocalDate? = null
    var selectedBackupStartDate: LocalDate? = null

    /**
     * The getter builds a new Single on every access, so each subscriber sends its own status
     * request for the first moving-to item and shows the spinner while it runs.
     */
    private val startServiceMarryingStatus: Single<Either<DataError, MarryingStatus>>
        get() {
            return movingToProcessor
                .flatMapSingle { moveOrdersDataStore.getStartServiceStatus(it.id) }
                .firstOrError()
                .monitoredBy(loadingSpinnerViewModel)
        }

    private val canStartAutocomplete: Single<Either<DataError, Boolean>>
        get() {
            // Precondition: a start date must already be in startDateProcessor, or the !! throws.
            return movingToProcessor
                .flatMapSingle { moveOrdersDataStore.getStartServiceCanAutocomplete(it.id, startDateProcessor.value!!) }
                .firstOrError()
        }

    private val availableStartDates: Single<Either<DataError, ServiceDates>>
        get() {
            // Service dates are requested only after the status call succeeds. A status error
            // passes through without that request.
            return startServiceMarryingStatus
                .flatMap { wrapper -> wrapper.flatMapSingle { _ -> moveOrdersDataStore.getStartServiceServiceDates() } }
                .monitoredBy(loadingSpinnerViewModel)
        }

    val startDateSubtitle: Flowable<Either<UIError, StringResource>>
        get() = Flowable.combineLatest(
            startServiceMarryingStatus.toFlowable(),
            movingToProcessor.map<Either<DataError, AutocompleteItem>> { Either.Right(it) },
            Either.combine2 { status: MarryingStatus, movingTo: AutocompleteItem ->
                startMarryEligible = status.marryingEligible
                startMarryingDate = status.marryingDate?.toJavaTime()
                if (status.marryingEligible) {
                    // A missing marrying date or move-from address is shown as an empty string
                    // rather than failing.
                    val digitalDate = status.marryingDate?.fullDayAndAbbreviatedMonthFullYear() ?: ""
                    val address = moveFromAddress?.unitNumberAndStreetInfo ?: ""
                    StringResource(R.string.move_service_select_start_date_marrying_description, digitalDate, address)
                } else {
                    StringResource(R.string.move_service_select_start_date_description, movingTo.address)
                }
            }
        ).map<Either<UIError, StringResource>> { wrapper ->
            when (wrapper) {
                is Either.Right -> wrapper.b.uiModelSuccess
                is Either.Left -> (if (wrapper.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError
            }
        }

    /**
     * The range runs from today to the marrying date, or to today when none is cached. An example
     * is now to now, a single selectable day.
     */
    val startDateCalendarParams: Single<Either<UIError, Pair<LocalDate, LocalDate>>>
        get() = startServiceMarryingStatus.map<Either<UIError, Pair<LocalDate, LocalDate>>> { wrapper ->
            val either = wrapper.map { _ -> Pair(LocalDate.now(), startMarryingDate ?: LocalDate.now()) }
            when (either) {
                is Either.Right -> either.b.uiModelSuccess
                // A lost connection is reported as NoInternet, any other data error as General
                is Either.Left -> (if (either.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError
            }
        }

    /**
     * The button starts disabled and is enabled from the first selected date onward. It never
     * turns off again.
     */
    val startDateButtonEnabled: Flowable<Either<UIError, Boolean>>
        get() = startDateProcessor
            .map<Either<UIError, Boolean>> { true.uiModelSuccess }
            .startWith(false.uiModelSuccess)

    /**
     * A null date is ignored, so the previous selection and button state stay as they were.
     */
    fun onStartDateSelected(date: LocalDate?) {
        if(date != null) {
            startDateProcessor.onNext(date.toThreeTenDate())
        }
    }

    /**
     * Checks autocomplete, then loads service dates. The dates themselves are dropped, and only
     * their failure matters. Success does nothing here, and any error goes to navigator.showError.
     */
    fun onSelectStartDateNextClick() {
        disposables += canStartAutocomplete
            .flatMap { wrapper ->
                wrapper.flatMapSingle { canAutocomplete ->
                    availableStartDates.map { dates -> dates.map { canAutocomplete } }
                }
            }
            .flatMap {
                // This step passes the value through unchanged.
                it.flatMapSingle { canAutocomplete ->
                    Single.just<Either<DataError, Boolean>>(Either.Right(canAutocomplete))
                }
            }
            .subscribeBy(onSuccess = { wrapper ->
                wrapper.fold(
                    { error ->
                        error.mapApigeeError(UIError.General) { uiError ->
                            navigator.showError.onNext(uiError.uiModelError)
                        }
                    },
                    { }
                )
            })
    }

}
