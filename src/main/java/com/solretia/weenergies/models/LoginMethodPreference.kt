/*
 * Login method choices; invoking the companion with a name returns the exact-match constant, else
 * null.
 */
package com.solretia.weenergies.models

enum class LoginMethodPreference {
    BIOMETRIC_AUTH,
    USE_PASSWORD,
    QUICK_LOGIN;

    companion object {
        operator fun invoke(name: String?): LoginMethodPreference? =
            values().find { it.name == (name ?: "") }
    }
}
