/*
 * Turns an auth redirect Intent into a single result pushed to the navigator's authResponseResult
 * processor. handleAuthResponse asks authService to process the intent and shows the loading
 * spinner while that runs. It reports a sign-in failure to analytics for outcomes other than
 * authorized or cancelled, then pairs the outcome with the intent's deep link. Errors become
 * UIError.General instead of ending the stream, and the subscription is added to the view model's
 * disposables.
 */
package com.solretia.weenergies.azure

import android.content.Intent
import arrow.core.Either
import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.models.getDeepLink
import com.solretia.weenergies.service.AuthResponseType
import com.solretia.weenergies.service.AuthService
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.NavigatorProcessor
import com.solretia.weenergies.utils.monitoredBy
import com.solretia.weenergies.utils.withoutComplete
import io.reactivex.rxkotlin.plusAssign

class AzureViewModel(
    private val authService: AuthService,
    private val loadingSpinnerViewModel: LoadingSpinnerViewModel,
    private val analyticsReporter: AnalyticsReporter,
) : BaseViewModel<AzureViewModel>() {

    class Navigator : BaseNavigator<Navigator>() {
        /**
         * Carries either a UIError or the AuthResponse built in handleAuthResponse.
         */
        val authResponseResult = NavigatorProcessor.create<Either<UIError, AuthResponse>>()
    }

    val navigator = Navigator()

    fun handleAuthResponse(intent: Intent) {
        authService.handleResponse(intent)
            .monitoredBy(loadingSpinnerViewModel)
            .doOnSuccess {
                when (it) {
                    // Authorized and cancelled responses are not counted as failures, so nothing
                    // is tracked for them.
                    AuthResponseType.AUTHORIZED, AuthResponseType.CANCELLED -> { }
                    else -> {
                        analyticsReporter.trackSignInFailure()
                    }
                }
            }
            .map { getUiModelSuccess(AuthResponse(intent.getDeepLink(), it)) }
            .onErrorReturn { getUiModelError(UIError.General) }
            .doOnSubscribe { disposables += it }
            .withoutComplete()
            .subscribe(navigator.authResponseResult)
    }
}
