/*
 * Reads one claim from the current access token. getJwtValue gets the token from TokenService, and
 * jwtValue decodes the payload segment and reads the requested key as a string. Any error in that
 * chain is caught by onErrorReturn and returned as a DataError, so the Single itself does not
 * fail.
 */
package com.solretia.weenergies.utils

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.dataModelError
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.service.getAccessToken
import com.solretia.weenergies.service.TokenService
import io.reactivex.Single
import org.json.JSONException

class JwtDecoder(private val tokenService: TokenService,
                 private val decoder: Base64Decoder = Base64Decoder(),
                 private val jsonObjectFactory: JsonObjectFactory = JsonObjectFactory()) {
    fun getJwtValue(jwtKey: JwtValues): Single<Either<DataError, String>> =
            tokenService
                    .getAccessToken()
                    .map {
                        jwtValue(it, jwtKey).dataModelSuccess
                    }
                    .onErrorReturn { DataError.Exception(it).dataModelError }

    @Throws(JSONException::class)
    fun jwtValue(token: String, jwtKey: JwtValues): String {
        // The payload is the second dot-separated segment of the token
        val jwtBody = token.split(".")[1]
        val jsonString = decoder.decode(jwtBody)
        val jsonObject = jsonObjectFactory.get(jsonString)

        return jsonObject.getString(jwtKey.key)
    }
}
