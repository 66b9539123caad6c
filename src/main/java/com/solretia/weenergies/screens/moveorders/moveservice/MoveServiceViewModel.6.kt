package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.kizitonwose.calendarview.utils.yearMonth
import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.MoveOrdersDataStore
import com.solretia.weenergies.datastore.flatMapSingle
import com.solretia.weenergies.datastore.mapApigeeError
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.MarryingStatus
import com.solretia.weenergies.models.ServiceDates
import com.solretia.weenergies.models.TimeSlots
import com.solretia.weenergies.screens.moveorders.stopservice.DatesTimeAvailable
import com.solretia.weenergies.screens.moveorders.stopservice.toJavaTime
import com.solretia.weenergies.screens.moveorders.stopservice.toThreeTenDate
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.combine2
import com.solretia.weenergies.utils.monitoredBy
import com.solretia.weenergies.utils.time24Format
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import java.time.LocalDate
import java.time.YearMonth
import kotlin.Pair
import kotlin.Triple

/**
 * Backs the move-service stop-date flow. Stop and backup dates are held as threeten dates in
 * processors and converted to java.time for the screen.
 */
class MoveServiceViewModel : BaseViewModel<MoveServiceViewModel>() {

    private lateinit var navigator: Navigator

    private lateinit var selectedAccountId: BehaviorProcessor<String>

    //Processors
    private lateinit var backupStopDateProcessor: BehaviorProcessor<org.threeten.bp.LocalDate>
    lateinit var availableDatesProcessor: BehaviorProcessor<Either<DataError, ServiceDates>>
    lateinit var timeSlotProcessor: BehaviorProcessor<TimeSlots>

    //Flowable
    private lateinit var backupStopDateButtonEnabled: Flowable<Either<UIError, Boolean>>

    /**
     * Set as a side effect of getAvailableDates; the next-click handlers read it, so they depend
     * on that call having emitted first.
     */
    private var accountValue: Account? = null

    private var moveFromTime: String? = null
    private var canAutocompleteValue: Boolean? = null
    private var appointmentTime: String? = null
    private var selectedBackupStopDate: LocalDate? = null

    //Processors
    lateinit var stopDateProcessor: BehaviorProcessor<org.threeten.bp.LocalDate>

    //Flowable
    private lateinit var stopDateButtonEnabled: Flowable<Either<UIError, Boolean>>

    //Other
    private lateinit var loadingSpinnerViewModel: LoadingSpinnerViewModel

    private var selectedStopDate: LocalDate? = null

    lateinit var accountsDataStore: AccountsDataStore
    lateinit var moveOrdersDataStore: MoveOrdersDataStore

    /**
     * Calendar range for the stop date; a missing internet connection is reported as
     * [UIError.NoInternet], every other error as [UIError.General].
     */
    fun getCalendarParams(): Single<Either<UIError, Pair<LocalDate, LocalDate>>> =
                         getStopServiceStatus().map { wrapper ->
                             val either = wrapper.map { status ->
                                 val maxDate = if (status.marryingEligible && status.marryingDate != null) {
                                     // An eligible marrying date caps the range. Without one, the
                                     // range runs from today to today plus 60 days.
                                     status.marryingDate.toJavaTime()
                                 } else {
                                     LocalDate.now().plusDays(60L)
                                 }
                                 // Refreshed here so getFocusMonth follows the latest stop date
                                 // whenever the range is reloaded.
                                 selectedStopDate = stopDateProcessor.value?.toJavaTime()
                                 Pair(LocalDate.now(), maxDate)
                             }
                             when (either) {
                                 is Either.Right -> either.b.uiModelSuccess
                                 is Either.Left -> (if (either.a is DataError.NoInternetConnection)
                                     UIError.NoInternet
                                 else
                                     UIError.General).uiModelError
                             }
                         }


    fun getStopDateButtonEnabled(): Flowable<Either<UIError, Boolean>> = stopDateButtonEnabled

    fun onStopDateSelected(date: LocalDate?) {
        // A null selection is ignored, so the previous stop date stays in the processor.
        date?.let {
            stopDateProcessor.onNext(it.toThreeTenDate())
        }
    }

    /**
     * Falls back to the current month when no stop date is chosen.
     */
    fun getFocusMonth(): YearMonth = selectedStopDate?.yearMonth ?: LocalDate.now()
            .yearMonth

    fun onSelectStopDateNextClick() {
        // Autocomplete decides the request: true stops the whole service, false asks for the
        // resubmit status. Both send the selected stop date as vacant and end date, and both fail
        // with a NullPointerException if no stop date has been chosen.
        this.disposables += getCanAutocomplete()
                .flatMap { wrapper ->
                    wrapper.flatMapSingle { bool ->
                        when (bool) {
                            true -> moveOrdersDataStore.stopEntireSA(
                                    account = accountValue?.id ?: "",
                                    marryingStatus = false,
                                    stopServiceFlow = accountValue?.stopServiceFlow ?: "",
                                    vacantDate = stopDateProcessor.value!!,
                                    endDate = stopDateProcessor.value!!
                            )
                            false -> moveOrdersDataStore.getStopServiceResubmitStatusResponse(
                                    account = accountValue?.id ?: "",
                                    useKro = false,
                                    lnRequired = accountValue?.linenumberRequired.toString(),
                                    vacantDate = stopDateProcessor.value!!,
                                    endDate = stopDateProcessor.value!!
                            )
                        }

                    }
                }
                .flatMap {
                    // The access instructions screen opens only after a successful response.
                    // Errors reach the same navigator subject as a uiModelError instead.
                    it.flatMapSingle { success ->
                        navigator.showAccessInstructionsFragment.onNext(uiModelUnit)
                        Single.just<Either<DataError, Boolean>>(Either.right(success))
                    }
                }
                .subscribeBy(
                        onSuccess = { wrapper ->
                            when (wrapper) {
                                is Either.Right -> Unit
                                is Either.Left -> wrapper.a.mapApigeeError(UIError.General) { uiError ->
                                    navigator.showAccessInstructionsFragment.onNext(uiError.uiModelError)
                                }
                            }
                        }
                )
    }

    internal fun getAvailableDates(): Single<Either<DataError, ServiceDates>> {
        // combineLatest waits until both an account and the marrying status are available, and
        // firstOrError keeps only the first result. A later account id does not trigger a new
        // request through this Single.
        return Flowable.combineLatest(
                selectedAccountId.flatMapSingle { it: String ->
                    accountsDataStore.getAccount(it)
                },
                getStopServiceStatus().toFlowable(),
                Either.combine2 { account: Account, marryingStatus: MarryingStatus ->
                    Pair(account, marryingStatus)
                }
                   )
                .flatMapSingle { it ->
                    it.flatMapSingle { (account, marryingStatus) ->
                        accountValue = account
                        // Caching the account here lets the next-click handlers send its id, stop
                        // flow and line-number flag without loading it again.
                        moveOrdersDataStore.getAvailableDates(account.id, marryingStatus)
                    }
                }
                .monitoredBy(loadingSpinnerViewModel)
                .firstOrError()

    }
    fun getSelectedBackupStopDate(): LocalDate? = selectedBackupStopDate

    fun setSelectedBackupStopDate(selectedBackupStopDate: LocalDate?) {
        this.selectedBackupStopDate = selectedBackupStopDate
    }

    /**
     * Calendar range for the backup stop date: today until the marrying date, or 60 days
     * ahead when there is none, together with the chosen stop date.
     */
    fun getBackupCalendarParams(): Flowable<Either<UIError, Triple<LocalDate, LocalDate, LocalDate>>> =
            Flowable.combineLatest(
                    getStopServiceStatus().toFlowable(),
                    stopDateProcessor
                            .map<Either<DataError, org.threeten.bp.LocalDate>> {
                                // The stop date cannot fail. Wrapping it in Right only lets
                                // combine2 pair it with the status.
                                Either.right(it)
                            },
                    Either.combine2 { status: MarryingStatus, stopDate: org.threeten.bp.LocalDate ->
                        val minDate = LocalDate.now()
                        // Same range rule as getCalendarParams, so both calendars share the same
                        // upper bound.
                        val maxDate = if (status.marryingEligible && status.marryingDate != null) {
                            status.marryingDate.toJavaTime()
                        } else {
                            LocalDate.now().plusDays(60L)
                        }
                        // Refreshed on every emission so the screen sees the latest backup
                        // selection.
                        setSelectedBackupStopDate(backupStopDateProcessor.value?.toJavaTime())
                        Triple(
                                minDate,
                                maxDate,
                                stopDate.toJavaTime()
                        )
                    }).map { wrapper ->
                        when (wrapper) {
                            is Either.Right -> wrapper.b.uiModelSuccess
                            is Either.Left -> (if (wrapper.a is DataError.NoInternetConnection)
                                UIError.NoInternet
                            else
                                UIError.General).uiModelError
                        }
                    }

    fun getBackupStopDateButtonEnabled(): Flowable<Either<UIError, Boolean>> = backupStopDateButtonEnabled

    fun onBackupDateSelection(date: LocalDate?) {
        date?.let {
            backupStopDateProcessor.onNext(it.toThreeTenDate())
        }
    }

    /**
     * Goes straight to access instructions; the backup date is not sent from here.
     */
    fun onSelectBackupStopDateNextClick() {
        navigator.showAccessInstructionsFragment.onNext(uiModelUnit)
    }

    fun getDatesResult(): Flowable<Either<UIError, List<DatesTimeAvailable>>> =
            availableDatesProcessor
                    .map { wrapper ->
                        val either = wrapper.map { serviceDates ->
                            datesResultMapper(
                                    serviceDates,
                                    this
                            )
                        }
                        // A missing connection becomes NoInternet, and every other DataError
                        // becomes General.
                        when (either) {
                            is Either.Right -> either.b.uiModelSuccess
                            is Either.Left -> (if (either.a is DataError.NoInternetConnection)
                                UIError.NoInternet
                            else
                                UIError.General).uiModelError
                        }
                    }


    /**
     * Every slot is reported as success; this stream never carries an error.
     */
    fun getDateSelection(): Flowable<Either<UIError, TimeSlots>> =
            timeSlotProcessor
                    .map {
                        it.uiModelSuccess
                    }

    /**
     * The stop date is pushed before the time slot, so observers of the slot already see the new
     * stop date.
     */
    fun onDateTimeSelected(timeSlots: TimeSlots) {
        appointmentTime = timeSlots.appointmentType
        stopDateProcessor.onNext(timeSlots.beginTime.toLocalDate())
        // Kept in 24-hour form, taken from the slot's begin time.
        moveFromTime = timeSlots.beginTime.time24Format()
        // Kept in step so getFocusMonth opens the calendar on the chosen slot's month.
        selectedStopDate = timeSlots.beginTime.toLocalDate().toJavaTime()
        timeSlotProcessor.onNext(timeSlots)
    }

    fun onSelectDateListNextButtonClick() {
        // accountValue and a stop date must both be set, or the `!!` throws. Only a Right result
        // stores the flag and moves on.
        disposables += moveOrdersDataStore.getStopServiceCanAutocomplete(
                accountValue?.id!!,
                stopDateProcessor.value!!
        )
                .subscribeBy { either ->
                    either.map {
                        canAutocompleteValue = it
                        navigator.showAccessInstructionsFragment.onNext(uiModelUnit)
                    }
                }
    }

    fun getAppointmentTimesAvailable(): Flowable<Either<UIError, List<DatesTimeAvailable>>> =
            availableDatesProcessor
                    .map { wrapper ->
                        val either = wrapper.map { serviceDates ->
                            appointmentTimesAvailableMapper(
                                    serviceDates,
                                    this
                            )
                        }
                        when (either) {
                            is Either.Right -> either.b.uiModelSuccess
                            is Either.Left -> (if (either.a is DataError.NoInternetConnection)
                                UIError.NoInternet
                            else
                                UIError.General).uiModelError
                        }
                    }

    //---------------------------------NAVIGATOR------------------------------------
    class Navigator : BaseNavigator<MoveServiceViewModel.Navigator>()
}
