/*
 * Forwards BiometricPrompt outcomes to the given LandingActivity's view model: an error calls
 * onBiometricsFailAndSignOut, a success calls onBiometricAuthSucceeded, and each callback logs its
 * own name through Timber.
 */
package com.solretia.weenergies.screens.landing

import androidx.biometric.BiometricPrompt

import timber.log.Timber

class BiometricAuthCallback(private val activity: LandingActivity) :
    BiometricPrompt.AuthenticationCallback() {
    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        super.onAuthenticationError(errorCode, errString)
        Timber.d("onAuthenticationError")
        activity.viewModel.onBiometricsFailAndSignOut()
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        super.onAuthenticationSucceeded(result)
        Timber.d("onAuthenticationSucceeded")
        activity.viewModel.onBiometricAuthSucceeded()
    }

    /**
     * A rejected attempt is only logged and never reaches the view model, unlike an error, so it
     * causes no sign-out.
     */
    override fun onAuthenticationFailed() {
        super.onAuthenticationFailed()
        Timber.d("onAuthenticationFailed")
    }
}
