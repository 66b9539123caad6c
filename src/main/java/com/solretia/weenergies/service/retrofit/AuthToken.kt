package com.solretia.weenergies.service.retrofit

import com.solretia.weenergies.service.TokenService

/** Name of the header that carries the access token. */
const val AUTHORIZATION = "Authorization"

/** Name of the header that carries the Apigee application key on no-auth calls in debug builds. */
const val APIGEE_APPLICATION_KEY = "apigee-application-key"

/**
 * The Authorization header value of the signed-in user, "Bearer <token>", or "" when there is no
 * token; read anew for each request.
 */
class AuthToken(private val tokenService: TokenService) {
    val header: String get() = getAccessTokenHeader(tokenService)
}
