/*
 * Contract for launching sign-in, sign-up, logout and password-change flows and for turning the
 * returned Intent into an AuthResponseType. It also exposes token storage, token-expiry checks and
 * network-availability checks.
 */
package com.solretia.weenergies.service

import android.content.Intent

import com.solretia.weenergies.models.DeepLink

import io.reactivex.Completable
import io.reactivex.Single

interface AuthService {

    fun handleResponse(androidIntent: Intent): Single<AuthResponseType>

    fun launchSignInFlow(deepLink: DeepLink): Completable

    fun launchSignUpFlow(deepLink: DeepLink): Completable

    fun launchLogoutFlow(): Completable

    fun launchChangePasswordFlow(): Completable

    val tokenStorage: TokenStorage<*>

    fun isTokenExpired(): Boolean

    fun isNetworkAvailable(): Boolean
}
