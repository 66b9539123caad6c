/*
 * Drives the landing screen by turning the startup session and account state into navigation
 * events on its own Navigator. Construction resets the session, invalidates the token, links the
 * debounced loading spinner to screen containers, and builds one Single that reads the stored
 * token, fetches account keys and picks a destination. monitorAccountState then chooses between
 * the login screen, a biometric prompt and that startup check. Sign-in, sign-up and sign-out run
 * through AuthService, and their results go to navigator processors and analytics. The public var
 * flags are read by refresh and monitorAccountState, so callers must set them before those run.
 */
package com.solretia.weenergies.screens.landing

import arrow.core.Either
import arrow.core.None
import arrow.core.Some
import com.solretia.weenergies.ApplicationSession
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.HttpResponseError
import com.solretia.weenergies.datastore.dataModelError
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.datastore.dataModelUnit
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.models.DeepLink
import com.solretia.weenergies.models.LoginMethodPreference
import com.solretia.weenergies.service.AuthService
import com.solretia.weenergies.service.RemoteConfigService
import com.solretia.weenergies.service.TokenService
import com.solretia.weenergies.service.accessToken
import com.solretia.weenergies.service.impl.NoNetworkAvailableException
import com.solretia.weenergies.settings.UserSettings
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.NavigatorProcessor
import com.solretia.weenergies.utils.PhotographyProvider
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.asResource
import com.solretia.weenergies.utils.combine2
import com.solretia.weenergies.utils.monitoredBy
import com.solretia.weenergies.utils.transformSuccess
import com.solretia.weenergies.view.WecPhoneNumber
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.processors.PublishProcessor
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import timber.log.Timber

class LandingViewModel(
    private val getAccountDataStore: () -> AccountsDataStore,
    private val authService: AuthService,
    tokenService: TokenService,
    private val loadingSpinnerViewModel: LoadingSpinnerViewModel,
    private val photographyProvider: PhotographyProvider,
    private val userSettings: UserSettings,
    private val analyticsReporter: AnalyticsReporter,
    ioScheduler: Scheduler,
    private val uiError: Pair<String?, String?> = null to null,
    private val successfullyLoggedIn : Boolean = false,
    private val remoteConfigService: RemoteConfigService,
    private val isGasOnlyOpCo: Boolean
) : BaseViewModel<LandingViewModel>() {

    /**
     * Calls the supplier on every access, so each account fetch uses whatever store the supplier
     * returns at that moment.
     */
    private val accountDataStore: AccountsDataStore
        get() = getAccountDataStore()

    val navigator: Navigator = Navigator()
    /**
     * One-shot flag: the next refresh clears it and emits exit instead of refreshing.
     */
    var exitOnRefresh = false
    /**
     * One-shot flag like exitOnRefresh; it is checked only when exitOnRefresh is false.
     */
    var relaunchOnRefresh = false
    var biometricAuthenticated = false
    var isBiometricsAvailable = false
    /**
     * Set inside the startup check, so a second offline launch without a token goes to the login
     * screen instead of the offline screen.
     */
    var hasSeenNoInternetOnLaunch = false
    /**
     * While this stays true, spinner changes never drive navigation.
     */
    var isSkipSplashScreen: Boolean = true

    /**
     * Assigned once in init and reused whenever monitorAccountState falls through to the account
     * check.
     */
    private val accountStateCheck: Single<Either<UIError, Unit>>

    init {
        // Runs before any startup check is built, so session state and the token start cleared
        // whenever this view model is created.
        ApplicationSession.reset()
        tokenService.invalidateToken()

        // Debouncing by 100 ms drops short bursts, so only a loading state that holds for 100 ms
        // hides the containers or shows the login screen.
        disposables += loadingSpinnerViewModel.loadingSpinnerObservable
            .debounce(100L, TimeUnit.MILLISECONDS, ioScheduler)
            .subscribe {
                when (it) {
                    is Either.Right -> {
                        val isLoading = it.b
                        if (!isSkipSplashScreen) {
                            when {
                                isLoading -> navigator.hideAllContainers.onNext(uiModelUnit)
                                else -> navigator.launchLoginScreen.onNext(uiModelUnit)
                            }
                        }
                    }
                    is Either.Left -> it.a
                }
            }

        // A failed token read becomes an empty string, so an error counts the same as having no
        // stored token.
        val getStartingDestination = tokenService.accessToken
            .onErrorReturn { "" }
            .map { it.isNotEmpty() }
            .flatMap { hasStoredToken ->
                Single.just(hasStoredToken.dataModelSuccess)
                    .zipWith(
                        when (hasStoredToken) {
                            // Without a token the account fetch is skipped, and a success Unit
                            // stands in for its result.
                            false -> Single.just(dataModelUnit)
                            else -> hasAccounts
                        },
                        Either.combine2 { hasToken: Boolean, _: Unit -> hasToken }
                    )
                    .doOnSuccess {
                        when (it) {
                            is Either.Right -> it.b
                            is Either.Left -> it.a
                        }
                    }
                    .map { hasAccounts ->
                        when (hasAccounts) {
                            is Either.Right -> when {
                                // The Boolean here is the stored-token flag kept by the combine
                                // lambda, because the account result only carries Unit. Example:
                                // no token gives Right(false) and opens the login screen, while a
                                // token with a successful or Unauthorized account fetch gives
                                // Right(true).
                                hasAccounts.b.not() -> Some(navigator.launchLoginScreen)
                                else -> {
                                    // Logged in. Redirect user depending on the storm mode settings.
                                    if (isGasOnlyOpCo && remoteConfigService.isStormModeEnabled && remoteConfigService.isStormModeOutagesOnlyEnabled) {
                                        // Example: a gas-only setup with storm mode and
                                        // outages-only mode both enabled opens the unavailable
                                        // screen; if either remote flag is off, onboarding opens
                                        // instead.
                                        Some(navigator.launchUnavailableScreenForGas)
                                    } else {
                                        Some(navigator.launchOnboarding)
                                    }
                                }
                            }.uiModelSuccess
                            is Either.Left -> when {
                                // The network check runs only after the combined result is a Left.
                                authService.isNetworkAvailable().not() ->
                                    when (hasStoredToken) {
                                        true -> Some(navigator.noInternetSignedUser)
                                        // A first offline launch without a token shows the offline
                                        // screen and sets the flag. A later one goes straight to
                                        // login.
                                        false -> when (hasSeenNoInternetOnLaunch) {
                                            true -> Some(navigator.launchLoginScreen)
                                            false -> {
                                                hasSeenNoInternetOnLaunch = true
                                                Some(navigator.noInternetUnsignedUser)
                                            }
                                        }
                                    }.uiModelSuccess
                                else -> when (hasAccounts.a) {
                                    is HttpResponseError.NeedsUpdate -> None.uiModelSuccess
                                    is HttpResponseError.ApplicationMaintenance -> None.uiModelSuccess
                                    is HttpResponseError -> Some(navigator.launchRetryOnErrorScreen).uiModelSuccess
                                    else -> UIError.General.uiModelError
                                }
                            }
                        }
                    }
            }
            .doOnSuccess {
                // Emits on the chosen processor as a side effect. None navigates nowhere, and a
                // Left is passed on without navigating.
                when (it) {
                    is Either.Right -> when (val right = it.b) {
                        is None -> {}
                        is Some -> right.t.onNext(uiModelUnit)
                    }
                    is Either.Left -> it.a
                }
            }
            .map { it.map { Unit } }

        // Wraps the whole startup check so that the shared spinner tracks it while it runs.
        accountStateCheck = getStartingDestination.monitoredBy(loadingSpinnerViewModel)
    }

    val announceForAccessibility = PublishProcessor.create<Either<UIError, StringResource>>()

    private val gasOnlyAccount: Boolean = true

    /**
     * Each access registers a new Single with the refresher. The first branch that matches wins,
     * and every early branch sends the user to login and returns success without checking
     * accounts.
     */
    val monitorAccountState: Flowable<Either<UIError, Unit>>
        get() = refresher.addSingle {
            if (authService.isTokenExpired()) {
                navigator.launchLoginScreen.onNext(uiModelUnit)
                Single.just(uiModelUnit)
            } else if (userSettings.loginPreference == LoginMethodPreference.USE_PASSWORD && !successfullyLoggedIn) {
                // Password login needs a fresh sign in
                navigator.launchLoginScreen.onNext(uiModelUnit)
                Single.just(uiModelUnit)
            } else if (userSettings.loginPreference == LoginMethodPreference.BIOMETRIC_AUTH && !biometricAuthenticated &&
                !successfullyLoggedIn && isBiometricsAvailable
            ) {
                navigator.launchLoginScreen.onNext(uiModelUnit)
                navigator.showBiometricAuth.onNext(uiModelUnit)
                Single.just(uiModelUnit)
            } else {
                accountStateCheck
            }
        }

    val backgroundImageResId: Flowable<Either<UIError, Int>>
        get() = Flowable.just(
            photographyProvider.getPhotographyResource(photographyProvider.splashPhotography).uiModelSuccess
        )

    /**
     * Unauthorized is turned into a success Unit, so with a stored token it leads to onboarding
     * and not to an error. Other errors pass through unchanged.
     */
    private val hasAccounts: Single<Either<DataError, Unit>>
        get() = accountDataStore.getAccountKeys()
            .monitoredBy(loadingSpinnerViewModel)
            .transformSuccess { it.map { dataModelUnit } }
            .map {
                when (it) {
                    is Either.Right -> it.b.dataModelSuccess
                    is Either.Left -> {
                        val error = it.a
                        if (error is HttpResponseError.Unauthorized) dataModelUnit else error.dataModelError
                    }
                }
            }

    /**
     * Each flag is cleared before its event is emitted, so it fires once. exit takes priority over
     * relaunch, and the base refresh runs only when neither flag is set.
     */
    override fun refresh() {
        if (exitOnRefresh) {
            exitOnRefresh = false
            navigator.exit.onNext(uiModelUnit)
        } else if (relaunchOnRefresh) {
            relaunchOnRefresh = false
            navigator.relaunchApp.onNext(uiModelUnit)
        } else {
            super.refresh()
        }
    }

    fun setDefaultUserSettings() {
        userSettings.showOutageEnrollmentCampaignAlert = true
    }

    fun launchSignInFlow(deepLink: DeepLink) {
        announceForAccessibility.onNext(
            StringResource(R.string.accessibility_loading_page, StringResource(R.string.landing_sign_in)).uiModelSuccess
        )
        // A sign-in failure is tracked for any Left result, including the no-internet case.
        launchAuthFlow(AuthService::launchSignInFlow, deepLink) {
            when (it) {
                is Either.Right -> Unit
                is Either.Left -> analyticsReporter.trackSignInFailure()
            }
        }
    }

    fun launchSignUpFlow(deepLink: DeepLink) {
        announceForAccessibility.onNext(
            StringResource(R.string.accessibility_loading_page, StringResource(R.string.landing_registration)).uiModelSuccess
        )
        launchAuthFlow(AuthService::launchSignUpFlow, deepLink) {
            when (it) {
                is Either.Right -> analyticsReporter.trackRegistrationEvent()
                is Either.Left -> Unit
            }
        }
    }

    /**
     * A completed flow becomes a success Unit. NoNetworkAvailableException maps to NoInternet and
     * any other error maps to General, so the subscriber always gets onSuccess. The result is
     * compared by equality: NoInternet opens the offline screen, and every other result, success
     * included, is sent on exit before the caller's action receives it.
     */
    private fun launchAuthFlow(
        flow: AuthService.(DeepLink) -> Completable,
        deepLink: DeepLink,
        extraCompletionAction: (Either<UIError, Unit>) -> Unit
    ) {
        disposables += authService.flow(deepLink)
            .andThen(Single.just(uiModelUnit))
            .onErrorResumeNext {
                when (it) {
                    is NoNetworkAvailableException -> Single.just(UIError.NoInternet.uiModelError)
                    else -> Single.just(UIError.General.uiModelError)
                }
            }
            .subscribeBy(onSuccess = {
                if (it == UIError.NoInternet.uiModelError) {
                    navigator.noInternetUnsignedUser.onNext(uiModelUnit)
                } else {
                    navigator.exit.onNext(it)
                }
                extraCompletionAction(it)
            })
    }

    /**
     * Both parts must be present; with the default null pair nothing is shown.
     */
    fun showUiError() {
        val (title, message) = uiError
        if (title != null && message != null) {
            navigator.exit.onNext(UIError.ErrorDialog(title.asResource, message.asResource).uiModelError)
        }
    }

    /**
     * The flag is cleared before logout starts. Because onErrorReturn turns a logout error into a
     * value, the sign-out event is tracked even when logout fails.
     */
    fun onBiometricsFailAndSignOut() {
        biometricAuthenticated = false
        disposables += authService.launchLogoutFlow()
            .doOnError { Timber.e(it) }
            .andThen(Single.just(uiModelUnit))
            .onErrorReturn { UIError.General.uiModelError }
            .subscribeBy(onSuccess = {
                analyticsReporter.trackSignOut()
            })
    }

    fun onSupportClick() {
        navigator.launchPhoneNumberScreen.onNext(WecPhoneNumber.TECHNICAL_SUPPORT.uiModelSuccess)
    }

    fun getWpsTermsAndConditionsUrl() {
        navigator.launchWebScreen.onNext(R.string.terms_and_conditions_url.uiModelSuccess)
    }

    fun getWpsPrivacyUrl() {
        navigator.launchWebScreen.onNext(R.string.privacy_policy_url.uiModelSuccess)
    }

    /**
     * Setting the flag before refresh lets monitorAccountState skip the biometric branch, provided
     * neither one-shot refresh flag is pending.
     */
    fun onBiometricAuthSucceeded() {
        biometricAuthenticated = true
        refresh()
    }

    fun onStartServiceClick() {
        navigator.startService.onNext(uiModelUnit)
    }

    // region Navigator
    class Navigator : BaseNavigator<Navigator>() {
        /**
         * Each processor stands for one destination. Most carry only success or error, while
         * launchWebScreen carries a string resource id and launchPhoneNumberScreen carries the
         * number to show.
         */
        val showBiometricAuth: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
        val launchOnboarding: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
        val launchLoginScreen: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
        val launchWebScreen: NavigatorProcessor<Either<UIError, Int>> = NavigatorProcessor.create()
        val launchPhoneNumberScreen: NavigatorProcessor<Either<UIError, WecPhoneNumber>> = NavigatorProcessor.create()
        val launchRetryOnErrorScreen: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
        val launchUnavailableScreenForGas: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
        val relaunchApp: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
        val noInternetUnsignedUser: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
        val noInternetSignedUser: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
        /**
         * Also carries the auth-flow result or an error dialog, so a Left here may hold a message
         * to display.
         */
        val exit: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
        val hideAllContainers: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
        val startService: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
    }
}
