/*
 * Puts the rejected action into its message, for example "Unknown action x".
 */
package com.solretia.weenergies.service

class AuthorizationExceptionUnknownAction(action: String) : AuthorizationException("Unknown action $action") {

}
