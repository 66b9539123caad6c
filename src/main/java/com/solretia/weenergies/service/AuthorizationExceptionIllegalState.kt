/*
 * Singleton with no message or cause, so every use shares one instance.
 */
package com.solretia.weenergies.service

object AuthorizationExceptionIllegalState : AuthorizationException() {

}
