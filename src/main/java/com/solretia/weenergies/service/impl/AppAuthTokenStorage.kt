/*
 * Keeps an AppAuth AuthState in private SharedPreferences as encrypted JSON, beside a current
 * policy string, and publishes whether a state is stored. Setting a state encrypts it with a
 * lazily created stored key, passes the email decoded from its ID or access token to UserSession
 * and emits true; clearing removes state and policy, logs out and emits false. Reads decrypt on
 * every access, with no in-memory copy, and all access is synchronized on this instance.
 */
package com.solretia.weenergies.service.impl

import android.content.Context
import android.content.SharedPreferences
import com.solretia.weenergies.UserSession
import com.solretia.weenergies.service.TokenStorage
import com.solretia.weenergies.utils.Encryption
import com.solretia.weenergies.utils.JwtDecoder
import com.solretia.weenergies.utils.JwtValues
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.FlowableProcessor
import net.openid.appauth.AuthState
import org.json.JSONException
import timber.log.Timber

class AppAuthTokenStorage(internal val appContext: Context, getJwtDecoder: () -> JwtDecoder):
    TokenStorage<AuthState?> {

    private val preferences: SharedPreferences =
        appContext.getSharedPreferences("AccountPrefData", Context.MODE_PRIVATE)

    private val passwordKey = "_account_data_"

    private val authTokenKey = "_preferences_data_"

    private val policyKey = "_contract_data_"

    private val alias = appContext.packageName + "._preferences_data_"

    private val encryption by lazy { Encryption(appContext, alias) }

    private val jwtDecoder: JwtDecoder by lazy(getJwtDecoder)

    private val _stateChanges: FlowableProcessor<Boolean> = BehaviorProcessor.create<Boolean>()

    /**
     * Repeats are dropped, so saving a refreshed state twice while logged in emits true once;
     * nothing is emitted before the first set.
     */
    override val hasJwtToken: Flowable<Boolean> = _stateChanges.distinctUntilChanged()

    override var state: AuthState?
        get() = synchronized(this) {
            preferences.getString(authTokenKey, null)?.let {
                try {
                    decrypt(it)
                } catch (e: JSONException) {
                    Timber.w("Unable to read stored auth state")
                    preferences.edit().remove(authTokenKey).apply()
                    null
                }
            }
        }
        set(value) = synchronized(this) {
            val hasToken = if(value != null) {
                val (encryptedValue, email) = encrypt(value)
                preferences.edit().putString(authTokenKey, encryptedValue).apply()
                UserSession.login(email)
                true
            } else {
                // Logging out also forgets the policy.
                preferences.edit().remove(authTokenKey).remove(policyKey).apply()
                UserSession.logout()
                false
            }
            // Emitted on every set, even when clearing an already empty store.
            _stateChanges.onNext(hasToken)
        }

    override var currentPolicy: String?
        get() = synchronized(this) {
            preferences.getString(policyKey, null)
        }
        set(value) = synchronized(this) {
            value?.let { preferences.edit().putString(policyKey, it).apply() }
                ?: preferences.edit().remove(policyKey).apply()
        }



    private val encryptedPassword: String get() {
        var password = preferences.getString(passwordKey, null)
        // Generated once and stored, so every later encryption and decryption uses the same value.
        if(password == null) {
            password = encryption.encryptKey(null)
            preferences.edit().putString(passwordKey, password).apply()
        }
        return password
    }

    // Falls back to the stored value as-is when it cannot be decrypted
    private fun decrypt(encrypted: String): AuthState = AuthState.jsonDeserialize(
        try {
            encryption.decryptSymmetric(encryptedPassword, encrypted)
        } catch (e: Throwable) {
            encrypted
        }
    )

    private fun encrypt(value: AuthState): Pair<String, String> {
        val serializedJwt = value.jsonSerializeString()
        // The ID token is preferred over the access token; with neither, the email stays empty.
        var encoded = value.idToken ?: value.accessToken

        var email = ""

        if(encoded != null) {
            try {
                email = jwtDecoder.jwtValue(encoded, JwtValues.EMAIL)
            } catch(e: JSONException) {
                // An unparsable token leaves the email empty rather than blocking the save.
                Timber.w("Unable to decode email from access token")
            }
        }
        val encrypted = try {
            encryption.encryptSymmetric(encryptedPassword, serializedJwt)
        } catch (e: Throwable) {
            serializedJwt
        }
        return Pair(encrypted, email)
    }
}
