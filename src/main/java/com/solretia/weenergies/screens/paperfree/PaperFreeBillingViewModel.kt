/*
 * View model for the paper-free billing screen, built from the selected account's bill format.
 * That format drives the enrollment label and the primary button text. A click on the primary
 * button either enrolls right away or first shows an unenrollment alert. Every change goes through
 * setPaperFree, which records analytics, writes to the data store for the selected account and
 * runs under the loading spinner. A successful change pushes a title and message pair into
 * confirmationResources, which confirmationTitle and confirmationMessage read, and the Navigator
 * processors then signal the matching screen.
 */
package com.solretia.weenergies.screens.paperfree

import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.toViewModelUnit
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.datastore.flatMapSingle
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.models.BillFormatOptions
import com.solretia.weenergies.screens.datastore.selectedAccount
import com.solretia.weenergies.service.analytics.AnalyticsConstants
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.NavigatorProcessor
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.monitoredBy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

class PaperFreeBillingViewModel(
    internal val accountsDataStore: AccountsDataStore,
    private val analyticsReporter: AnalyticsReporter,
    private val loadingSpinnerViewModel: LoadingSpinnerViewModel
) : BaseViewModel<PaperFreeBillingViewModel>() {

    /**
     * Each processor carries either a UIError or a success value; only showUnenrollmentAlert
     * carries data, the account name shown in the alert.
     */
    class Navigator : BaseNavigator<Navigator>() {
        val showInfoCarouselScreen: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
        val showEnrollmentConfirmation: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
        val showUnenrollmentAlert: NavigatorProcessor<Either<UIError, String>> = NavigatorProcessor.create()
        val showUnenrollmentConfirmation: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
        val showTermsAndConditionsPage: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
        val exitEnrollmentProcess: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
    }

    val navigator = Navigator()

    /**
     * A BehaviorProcessor keeps the latest pair and replays it, so any subscriber that arrives
     * after the confirmation navigation still receives the title and message.
     */
    internal val confirmationResources:
            BehaviorProcessor<Either<DataError, Pair<StringResource, StringResource>>> = BehaviorProcessor.create()

    /**
     * True only when the selected account's bill format is PAPERFREE. Data errors pass through
     * unchanged, and loading is tied to the spinner.
     */
    private val isPaperFree: Flowable<Either<DataError, Boolean>> =
        accountsDataStore.selectedAccount(loadingSpinnerViewModel)
            .map { either -> either.map { account -> account.billFormatOption == BillFormatOptions.PAPERFREE } }

    init {
        // The info carousel is requested as soon as the view model is built, before any subscriber
        // reacts to the account.
        navigator.showInfoCarouselScreen.onNext(uiModelUnit)
    }

    /**
     * Maps paper-free status to a drawable and accessibility string pair. For example, a PAPERFREE
     * account yields ic_label_enrolled with accessibility_enrolled.
     */
    val enrollmentLabel: Flowable<Either<UIError, Pair<Int, Int>>>
        get() = isPaperFree.map { either ->
            either.map { enrolled ->
                if (enrolled) {
                    R.drawable.ic_label_enrolled to R.string.accessibility_enrolled
                } else {
                    R.drawable.ic_label_not_enrolled to R.string.accessibility_not_enrolled
                }
            }.fold(
                // A missing connection gets its own UI error, anything else is reported as general.
                { error ->
                    (if (error is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError
                },
                { label -> label.uiModelSuccess }
            )
        }

    /**
     * The value named unenrolled is the isPaperFree flag, so a paper-free account shows
     * button_unenroll and any other account shows button_enroll.
     */
    val primaryButtonText: Flowable<Either<UIError, Int>>
        get() = isPaperFree.map { either ->
            either.map { unenrolled ->
                if (unenrolled) R.string.button_unenroll else R.string.button_enroll
            }.fold(
                { error ->
                    (if (error is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError
                },
                { text -> text.uiModelSuccess }
            )
        }

    fun onPrimaryButtonClicked() {
        // Only the first emitted status is used, so one click acts on one snapshot. A data error
        // there does nothing, with no navigation and no message.
        disposables += isPaperFree.firstOrError()
            .subscribeBy(onSuccess = {
                it.fold({}, { unenrolled ->
                    if (unenrolled) {
                        // Unenrolling is not written here; it waits for
                        // onUnenrollmentAlertAction(true).
                        showUnenrollmentAlert()
                    } else {
                        // Enrolling needs no confirmation and is written at once.
                        disposables += setPaperFree(true)
                            .subscribeBy(onSuccess = { result ->
                                result.fold({}, {
                                    // The resources are emitted before the navigation event, so
                                    // the confirmation screen can read them. On failure, only the
                                    // navigation event carries the error.
                                    confirmationResources.onNext(
                                        (StringResource(R.string.paperfree_enrolled_confirmation_title) to
                                                StringResource(R.string.paperfree_enrolled_confirmation_message)
                                                ).dataModelSuccess
                                    )
                                })
                                navigator.showEnrollmentConfirmation.onNext(result.toViewModelUnit())
                            })
                    }
                })
            })
    }

    private fun showUnenrollmentAlert() {
        // This account lookup is not tied to the loading spinner. The alert shows the nickname, or
        // the display address when the nickname is null.
        disposables += accountsDataStore.selectedAccount().firstOrError().subscribeBy(onSuccess = { either ->
            either.fold({}, { account ->
                navigator.showUnenrollmentAlert.onNext(
                    (account.nickname ?: account.displayAddress).uiModelSuccess
                )
            })
        })
    }

    /**
     * A false value, meaning the alert was dismissed, changes nothing and emits nothing.
     */
    fun onUnenrollmentAlertAction(confirmed: Boolean) {
        if (confirmed) {
            disposables += setPaperFree(false)
                .subscribeBy(onSuccess = { result ->
                    result.fold({}, {
                        confirmationResources.onNext(
                            (StringResource(R.string.paperfree_unenrolled_confirmation_title) to
                                    StringResource(R.string.paperfree_unenrolled_confirmation_message)
                                    ).dataModelSuccess
                        )
                    })
                    navigator.showUnenrollmentConfirmation.onNext(result.toViewModelUnit())
                })
        }
    }

    /**
     * Takes the first element of the latest pair and turns a no-internet DataError into
     * UIError.NoInternet; any other error becomes General.
     */
    val confirmationTitle: Flowable<Either<UIError, StringResource>>
        get() = confirmationResources.map { either ->
            either.map { (title, _) -> title }.fold(
                { error ->
                    (if (error is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError
                },
                { title -> title.uiModelSuccess }
            )
        }

    /**
     * Same mapping as confirmationTitle, but it takes the second element of the pair.
     */
    val confirmationMessage: Flowable<Either<UIError, StringResource>>
        get() = confirmationResources.map { either ->
            either.map { (_, message) -> message }.fold(
                { error ->
                    (if (error is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError
                },
                { message -> message.uiModelSuccess }
            )
        }

    /**
     * Emits a unit success to end the flow; the view model holds no state that needs resetting.
     */
    fun exit() = navigator.exitEnrollmentProcess.onNext(uiModelUnit)

    /**
     * Looks up the account once, then writes isEnabled for that account id. An error from the
     * lookup is returned as is, without any write, and the spinner covers the whole chain.
     */
    private fun setPaperFree(isEnabled: Boolean): Single<Either<DataError, Unit>> {
        // Analytics are sent when the change is requested, before the write's result is known.
        trackPaperFreeChange(isEnabled)
        return accountsDataStore.selectedAccount().firstOrError()
            .flatMap { either ->
                either.flatMapSingle { account ->
                    accountsDataStore.setPaperFree(account.id, isEnabled)
                }
            }
            .monitoredBy(loadingSpinnerViewModel)
    }

    /**
     * Runs its own one-time account lookup, separate from the write. A failed lookup sends no
     * event.
     */
    private fun trackPaperFreeChange(isEnabled: Boolean) {
        accountsDataStore.selectedAccount().firstOrError().subscribeBy(
            onSuccess = { either ->
                either.fold({}, { account ->
                    analyticsReporter.trackPaperlessBillingEnrollmentEvent(
                        account.contractTypeCode,
                        isEnabled,
                        AnalyticsConstants.PaperFreeLocation.SETTINGS
                    )
                    // The user-level status property is set only for the primary account, while
                    // the enrollment event goes out for every account.
                    if (account.isPrimary) {
                        analyticsReporter.setUserProperties(
                            paperFreeBillingStatus = if (isEnabled) {
                                AnalyticsConstants.PaperFreeStatus.PAPER_FREE_USER
                            } else AnalyticsConstants.PaperFreeStatus.PAPER_FREE_ELIGIBLE
                        )
                    }
                })
            })
    }

    /**
     * Emits a unit success to open the terms page; it reads no account data.
     */
    fun onTermsAndConditionsClicked() = navigator.showTermsAndConditionsPage.onNext(uiModelUnit)

}
