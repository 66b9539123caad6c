/*
 * Maps each readable token claim to its JSON payload key.
 */
package com.solretia.weenergies.utils

enum class JwtValues(val key: String) {
    FIRST_NAME(key = "given_name"),
    LAST_NAME(key = "family_name"),
    EMAIL(key = "emails")
}
