/*
 * Follows sign-in from the launcher through the test back end. It checks the policy and
 * authorisation state the token storage keeps, the onboarding fragment the first sign-in reaches,
 * and what the next start shows for each login preference. Tests that model a later start finish
 * the screens of the earlier one and call launch again, after changing UserSettings or the saved
 * preferences. The biometric test drives the prompt through Robolectric's biometric shadows. It
 * checks that a rejected fingerprint goes through the sign-in server's logout page back to the
 * landing screen with no token state left.
 */
package com.solretia.weenergies.screens.landing

import android.content.Context
import android.hardware.biometrics.BiometricManager
import android.hardware.biometrics.BiometricPrompt
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import backend.BackendRule
import com.solretia.weenergies.ALEX
import com.solretia.weenergies.JANE
import com.solretia.weenergies.R
import com.solretia.weenergies.app
import com.solretia.weenergies.completeBrowserStep
import com.solretia.weenergies.follow
import com.solretia.weenergies.models.LoginMethodPreference
import com.solretia.weenergies.runUntil
import com.solretia.weenergies.screens.dashboard.DashboardActivity
import com.solretia.weenergies.service.TokenService
import com.solretia.weenergies.service.accessToken
import com.solretia.weenergies.settings.UserSettings
import com.solretia.weenergies.shows
import com.solretia.weenergies.signIn
import com.solretia.weenergies.signInToDashboard
import com.solretia.weenergies.launch
import net.openid.appauth.AuthState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt

/** Jobs 1 to 4: the start routing, sign-in and registration through AppAuth, biometric unlock. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun signInFromTheLauncherKeepsTheTokenAndOpensOnboarding() {
        // Returns the screen reached after JANE signs in, which here is onboarding.
        val onboarding = backend.signIn(JANE)

        val tokens = app<TokenService>().tokenStorage
        // B2C_1_signin is the policy stored for a plain sign-in; registration stores B2C_1_signup
        // instead.
        assertEquals("B2C_1_signin", tokens.currentPolicy)
        // The stored state is an AppAuth AuthState, and being authorised means it holds tokens.
        assertTrue((tokens.state as AuthState).isAuthorized)
        // Jane has accounts but has not chosen her notifications on this device yet
        assertTrue(runUntil { onboarding.shows("Notification Settings Start") })
    }

    @Test
    fun registeringWelcomesTheNewCustomerByName() {
        // register = true takes the sign-up path, so the first-login fragment greets the new user.
        val onboarding = backend.signIn(ALEX, register = true)

        assertEquals("B2C_1_signup", app<TokenService>().tokenStorage.currentPolicy)
        assertTrue(runUntil { onboarding.shows("First Login") })
        val welcome = onboarding.findViewById<TextView>(R.id.welcome_title)
        // The name arrives after the fragment shows, so the text is awaited.
        assertTrue(runUntil { welcome.text.toString() == "Welcome, Alex" })
    }

    @Test
    fun theNextStartAsksForTheSignInOnlyWhenThePasswordIsTheChosenWay() {
        // each start is a new process: the screens of the one before are gone
        backend.signInToDashboard(JANE).finish()
        val settings = app<UserSettings>()

        // With quick login, the next start goes straight to the dashboard without asking for the
        // sign-in.
        settings.loginPreference = LoginMethodPreference.QUICK_LOGIN
        launch()
        // Finished so the dashboard does not outlive this simulated start.
        follow(DashboardActivity::class.java).finish()

        settings.loginPreference = LoginMethodPreference.USE_PASSWORD
        val landing = launch()
        val signIn = landing.findViewById<View>(R.id.signin)
        assertTrue(runUntil { signIn.isShown })
        // No activity was started from landing, so the user stays on its sign-in button.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun aSavedSignInThatCanNoLongerBeDecryptedLeadsBackToTheSignIn() {
        backend.signInToDashboard(JANE).finish()
        // the device's key was reset: what is saved is ciphertext no key opens any more
        RuntimeEnvironment.getApplication().getSharedPreferences("AccountPrefData", Context.MODE_PRIVATE)
            .edit().putString("_preferences_data_", "q83vEjRWeJA/k8qd2Wz7Ag==").commit()

        val landing = launch()
        assertTrue(runUntil { landing.findViewById<View>(R.id.signin).isShown })
        // The unreadable saved state leaves the token storage empty.
        assertNull(app<TokenService>().tokenStorage.state)
    }

    @Test
    fun aFingerprintOpensTheAppAndARejectedOneSignsOut() {
        backend.signInToDashboard(JANE)
        app<UserSettings>().loginPreference = LoginMethodPreference.BIOMETRIC_AUTH
        val biometrics = RuntimeEnvironment.getApplication().getSystemService(BiometricManager::class.java)
        // Reports biometrics as available so the start offers the prompt.
        Shadow.extract<ShadowBiometricManager>(biometrics).setCanAuthenticate(true)

        launch()
        assertTrue(runUntil { ShadowBiometricPrompt.getCurrentPrompt() != null })
        // A successful fingerprint lets the launcher renew the token and open the dashboard.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        // the dashboard still open asks for a token (an API call) as the fingerprint is taken: the launcher's token
        // refresh and this one must not both spend the same refresh token
        Handler(Looper.getMainLooper()).post { app<TokenService>().accessToken.subscribe({}, {}) }
        follow(DashboardActivity::class.java)

        // Clears the earlier prompt, so the wait below sees only the prompt of this start.
        ShadowBiometricPrompt.reset()
        launch()
        assertTrue(runUntil { ShadowBiometricPrompt.getCurrentPrompt() != null })
        // A lockout error counts as a rejection and signs the user out.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT, "Too many attempts")
        // sign-out goes through the sign-in server's end-session page
        assertEquals("/auth/logout", backend.completeBrowserStep().path)
        val landing = follow(LandingActivity::class.java)
        // Signing out leaves no saved token state.
        assertNull(app<TokenService>().tokenStorage.state)
        assertTrue(runUntil { landing.findViewById<View>(R.id.signin).isShown })
    }
}
