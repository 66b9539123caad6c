/*
 * Keeps the underlying throwable as its cause and leaves the message null.
 */
package com.solretia.weenergies.service

class AuthorizationExceptionNative(cause: Throwable?) : AuthorizationException(null, cause) {

}
