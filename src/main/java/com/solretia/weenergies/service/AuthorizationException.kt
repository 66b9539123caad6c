/*
 * Sealed root, so `when` over authorization failures can be exhaustive.
 */
package com.solretia.weenergies.service

sealed class AuthorizationException(message: String? = null, cause: Throwable? = null) : Exception(message, cause) {
}
