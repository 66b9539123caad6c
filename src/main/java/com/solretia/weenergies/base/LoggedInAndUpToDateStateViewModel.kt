/*
 * Funnels app-wide error signals into one error stream and routes each error to a navigator
 * channel that the screen observes. Four service states (update needed, maintenance, no network,
 * unavailable) become Some(error) and are pushed into a shared BehaviorProcessor, as are errors
 * the screen submits; dismissing pushes none(). A single subscription watches that processor,
 * records the latest error, and emits on the matching NavigatorProcessor, also reporting
 * maintenance and unavailability to analytics. Separately, the navigator turns the token service's
 * logged-in state into a launch-login flag.
 */
package com.solretia.weenergies.base

import arrow.core.Either
import arrow.core.Option
import arrow.core.Some
import arrow.core.none
import com.solretia.weenergies.datastore.MaintenanceParams
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.service.NeedsMaintenanceService
import com.solretia.weenergies.service.NeedsUpdateService
import com.solretia.weenergies.service.NetworkService
import com.solretia.weenergies.service.TokenService
import com.solretia.weenergies.service.UnavailableService
import com.solretia.weenergies.utils.NavigatorProcessor
import com.solretia.weenergies.utils.plusAssign
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.FlowableProcessor
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

/**
 *  A view model to handle the app-wide error flows and checking if someone is logged in
 */
class LoggedInAndUpToDateStateViewModel(
    // Services
    private val tokenService: TokenService,
    needsUpdateService: NeedsUpdateService,
    private val analyticsReporter: AnalyticsReporter,
    needsMaintenanceService : NeedsMaintenanceService,
    unavailableService: UnavailableService,
    networkService: NetworkService,
    // Whether the login screen is launched when the user is logged out
    private val viewNeedsLoggedInUser: Boolean = true,
) : BaseViewModel<LoggedInAndUpToDateStateViewModel>() {

    val navigator: Navigator = Navigator()
    inner class Navigator : BaseNavigator<Navigator>() {
        fun getLaunchLoginScreen(): Flowable<Either<UIError, Boolean>> {
            // When the view does not need a logged-in user, a Flowable that never emits is
            // returned, so the login screen is never launched.
            return if (viewNeedsLoggedInUser) {
                // The logged-in flag is inverted, so logging out (false) emits success(true) and
                // asks for the login screen.
                tokenService.observerLoggedInState
                    .map { isLoggedIn ->
                        (!isLoggedIn).uiModelSuccess
                    }
            } else {
                Flowable.never()
            }
        }
        val showConfirmationDialog: NavigatorProcessor<Either<UIError, UIError.ConfirmationDialog>> = NavigatorProcessor.create()
        val showNoInternetConnectionError: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
        val showForceUpgradeError: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
        val showUnavailableError: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
        val showDownForMaintenanceError: NavigatorProcessor<Either<UIError, MaintenanceParams>> = NavigatorProcessor.create()
        val showErrorDialog: NavigatorProcessor<Either<UIError, UIError>> = NavigatorProcessor.create()
    }

    /**
     * Holds Some while an error is showing and none after dismissal, and replays the latest value
     * to new subscribers.
     */
    private val errorProcessor: FlowableProcessor<Option<UIError>> = BehaviorProcessor.create()
    private var currentError: UIError? = null

    /**
     * Each service subscription adds itself to disposables in doOnSubscribe so it is cancelled
     * with the view model. distinctUntilChanged raises each error only once per change of state.
     */
    init {
        // NeedsUpdate error
        needsUpdateService.needsUpdateState
            .doOnSubscribe { disposables += it }
            .distinctUntilChanged()
            .filter { it }
            .map { Some(UIError.NeedsUpdate) }
            .doOnNext { tokenService.clearToken() }
            .subscribe(errorProcessor)

        // Needs maintenance error
        needsMaintenanceService.maintenanceParams
            .doOnSubscribe { disposables += it }
            .distinctUntilChanged()
            .filter { it.boolean }
            .doOnNext { needsMaintenanceService.maintenanceParams.onNext(MaintenanceParams(false, "", "")) } // Reset it
            .map { Some(UIError.NeedsMaintenance(it.title, it.message)) }
            .subscribe(errorProcessor)

        // No internet connection error
        networkService.networkIsConnectedState
            .doOnSubscribe { disposables += it }
            .distinctUntilChanged()
            .filter { !it }
            .map { Some(UIError.NoInternet) }
            .subscribe(errorProcessor)

        // App unavailable error
        unavailableService.unavailableState
            .doOnSubscribe { disposables += it }
            .distinctUntilChanged()
            .filter { it }
            .doOnNext {
                // Pushing false back lets a later true count as a new change past
                // distinctUntilChanged. The false value itself is dropped by the filter above.
                unavailableService.unavailableState.onNext(false)
            }
            .map { Some(UIError.Unavailable) }
            .subscribe(errorProcessor)

        // All errors
        disposables += errorProcessor
            .distinctUntilChanged { option -> option.isDefined() }
            .filter { it is Some<UIError> }
            .doOnNext {
                // The distinctUntilChanged above compares only isDefined, so while one error is
                // showing, further Some values are dropped. For example, Some(NoInternet) then
                // Some(NeedsUpdate) shows only NoInternet, until none() arrives and lets the next
                // error through.
                it.map { x -> currentError = x }
            }
            .map { (it as Some<UIError>).t.uiModelSuccess }
            .subscribeBy { uiModel ->
                uiModel.map { error ->
                    when (error) {
                        is UIError.ConfirmationDialog -> {
                            navigator.showConfirmationDialog.onNext(error.uiModelSuccess)
                        }
                        is UIError.NoInternet -> {
                            navigator.showNoInternetConnectionError.onNext(uiModelUnit)
                        }
                        is UIError.NeedsUpdate -> {
                            navigator.showForceUpgradeError.onNext(uiModelUnit)
                        }
                        is UIError.NeedsMaintenance -> {
                            // Rebuilds the maintenance parameters with the flag set to true from
                            // the error's message and description.
                            navigator.showDownForMaintenanceError.onNext(MaintenanceParams(true, error.errorMessage, error.errorDescription).uiModelSuccess)
                            analyticsReporter.trackAppDownForMaintenance()
                        }
                        is UIError.Unavailable -> {
                            navigator.showUnavailableError.onNext(uiModelUnit)
                            analyticsReporter.trackAppDownForTechnicalDifficulties()
                        }
                        else -> {
                            // Any other UIError kind falls back to the generic error dialog.
                            navigator.showErrorDialog.onNext(error.uiModelSuccess)
                        }
                    }
                }
            }
    }

    /**
     * Submitted errors share the processor with service errors, so they are suppressed while
     * another error is showing. The analytics call below still runs for them.
     */
    fun onErrorSubmitted(error: UIError) {
        errorProcessor.onNext(Some(error))
        analyticsReporter.trackError(error.errorTag)
    }

    /**
     * Resets the stream to none so the next submitted or service error is shown.
     */
    fun onDismissErrorView() {
        errorProcessor.onNext(none())
    }
}
