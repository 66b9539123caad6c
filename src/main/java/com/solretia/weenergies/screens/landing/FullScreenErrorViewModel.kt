/*
 * Backs a full-screen error view: each text and visibility flag is read from the injected
 * FullScreenError and wrapped as a Single of Either, and button clicks become events on the
 * Navigator's exit and launchSupport processors. The showSupportText flag drives both buttons.
 * When it is true, the primary button opens support and the secondary button retries. When it is
 * false, the primary button retries and the secondary button gets an empty label and is hidden.
 * Every subscription made here is added to disposables. Retrying emits RETRY only while
 * networkService reports a connection; otherwise a short spinner is shown.
 */
package com.solretia.weenergies.screens.landing

import arrow.core.Either
import com.solretia.weenergies.ApplicationSession
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.service.AuthService
import com.solretia.weenergies.service.NetworkService
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.NavigatorProcessor
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.monitoredBy
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import java.util.concurrent.TimeUnit

class FullScreenErrorViewModel(
    private val authService: AuthService,
    private val networkService: NetworkService,
    private val loadingSpinnerViewModel: LoadingSpinnerViewModel,
    private val analyticsReporter: AnalyticsReporter,
    private val fullScreenError: FullScreenError
) : BaseViewModel<FullScreenErrorViewModel>() {

    val navigator = Navigator()

    val title: Single<Either<UIError, StringResource>> = Single.just(fullScreenError.titleResource.uiModelSuccess)

    val body: Single<Either<UIError, StringResource>> = Single.just(fullScreenError.bodyResource.uiModelSuccess)

    /**
     * Rebuilt on each access from showSupportText and always a success, so the click handlers see
     * a Right holding the flag.
     */
    private val callSupportAvailable: Single<Either<DataError, Boolean>>
        get() = Single.just(fullScreenError.showSupportText.dataModelSuccess)

    val showToolbarUtilityButton: Single<Either<UIError, Boolean>> get() {
        // SIGN_OUT shows the button only while authService reports a network, checked once per
        // access; CLOSE always shows it.
        return when (fullScreenError.errorToolbarButtonType) {
            FullScreenError.ToolbarButtonType.SIGN_OUT -> {
                return Single.just(
                    authService.isNetworkAvailable().uiModelSuccess
                )
            }
            FullScreenError.ToolbarButtonType.CLOSE -> {
                Single.just(
                    true.uiModelSuccess
                )
            }
        }
    }

    val updateToolbarUtilityButtonText: Single<Either<UIError, StringResource>> get() =
        Single.just(fullScreenError.toolbarButtonStringResource.uiModelSuccess)

    val showBackArrow: Single<Either<UIError, Boolean>> get() = Single.just(fullScreenError.showBackArrow.uiModelSuccess)

    val primaryButtonText: Single<Either<UIError, StringResource>> get() =
        callSupportAvailable.map {
            it.map { supportAvailable ->
                when (supportAvailable) {
                    true -> StringResource(R.string.view_support_options)
                    false -> StringResource(R.string.error_dialog_general_try_again_button)
                }
            }.uiModel()
        }

    val secondaryButtonText: Single<Either<UIError, StringResource>> get() =
        callSupportAvailable.map {
            it.map { supportAvailable ->
                when (supportAvailable) {
                    true -> StringResource(R.string.error_dialog_general_try_again_button)
                    false -> StringResource.EMPTY
                }
            }.uiModel()
        }

    /**
     * Visibility is the support flag itself, so the secondary button appears exactly when it
     * carries the try-again label and is hidden when its label would be empty.
     */
    val secondaryButtonVisibility: Single<Either<UIError, Boolean>> get() =
        callSupportAvailable.map {
            it.uiModel()
        }

    // Converts a data result into a UI result; a missing connection is reported as NoInternet, anything else as General.
    private fun <T> Either<DataError, T>.uiModel(): Either<UIError, T> =
        when (this) {
            is Either.Right -> b.uiModelSuccess
            is Either.Left -> {
                val error: UIError = if (a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General
                error.uiModelError
            }
        }

    /**
     * Reads the flag once per click: true launches support, false retries. A Left result would do
     * nothing.
     */
    fun onPrimaryButtonClick() {
        disposables +=
            callSupportAvailable.subscribeBy(
                onSuccess = { callSupportAvailable ->
                    if (callSupportAvailable is Either.Right) {
                        if (callSupportAvailable.b) {
                            callForSupport()
                        } else {
                            retry()
                        }
                    }
                }
            )
    }

    /**
     * Retries only when support is offered, because without support the primary button already
     * retries and the secondary one is hidden.
     */
    fun onSecondaryButtonClick() {
        disposables += callSupportAvailable.subscribeBy(
            onSuccess = { callSupportAvailable ->
                if (callSupportAvailable is Either.Right) {
                    if (callSupportAvailable.b) retry()
                }
            }
        )
    }

    fun onToolbarUtilityButtonClicked() {
        // Hands this view model to the listener configured in FullScreenError, which decides what
        // the toolbar button does.
        fullScreenError.toolbarButtonClickListener.invoke(this)
    }

    fun signOut() {
        // Logout errors are logged and then turned into completion by onErrorComplete, so
        // trackSignOut runs whether the logout succeeded or failed.
        disposables += authService
            .launchLogoutFlow()
            .doOnError(Timber::e)
            .onErrorComplete()
            .subscribe {
                analyticsReporter.trackSignOut()
            }
    }

    fun retry() {
        if (networkService.isNetworkConnected) {
            // With a connection and resetSessionOnRetry true, the session is reset before RETRY is
            // emitted, so whatever reacts to RETRY sees the reset session.
            if (fullScreenError.resetSessionOnRetry) {
                ApplicationSession.reset()
            }
            navigator.exit.onNext(Result.RETRY.uiModelSuccess)
        } else {
            showLoadingSpinnerNoConnection()
        }
    }

    fun exit() {
        // exitOnFinish selects EXIT, otherwise DEFAULT; RETRY is emitted only by retry.
        val result = if (fullScreenError.exitOnFinish) Result.EXIT else Result.DEFAULT
        navigator.exit.onNext(result.uiModelSuccess)
    }

    fun callForSupport() {
        navigator.launchSupport.onNext(uiModelUnit)
    }

    private fun showLoadingSpinnerNoConnection() {
        // Runs a 200 ms timer through monitoredBy(loadingSpinnerViewModel). Its disposable is
        // captured on subscribe so that disposing disposables cancels it.
        Observable.timer(200L, TimeUnit.MILLISECONDS)
            .doOnSubscribe { disposables += it }
            .monitoredBy(loadingSpinnerViewModel)
            .subscribe()
    }

    enum class Result {
        DEFAULT,
        EXIT,
        RETRY
    }

    class Navigator : BaseNavigator<Navigator>() {
        /**
         * exit carries the Result chosen by retry or exit; launchSupport carries Unit from
         * callForSupport.
         */
        val exit: NavigatorProcessor<Either<UIError, Result>> = NavigatorProcessor.create()
        val launchSupport: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
    }
}
