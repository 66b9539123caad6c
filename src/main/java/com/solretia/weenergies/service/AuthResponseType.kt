/*
 * Outcomes that AuthService.handleResponse reports after an authentication Intent returns.
 */
package com.solretia.weenergies.service

enum class AuthResponseType {
    AUTHORIZED,
    LOGGED_OUT,
    CANCELLED,
    UNKNOWN_RESPONSE
}
