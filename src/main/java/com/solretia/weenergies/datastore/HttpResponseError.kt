/*
 * Gathers HTTP failure outcomes into one sealed hierarchy under DataError, so a when over
 * HttpResponseError can cover every case without an else branch. Each case is a data class that
 * carries the same HttpError response it overrides from the parent.
 */
package com.solretia.weenergies.datastore

/**
 * response is open so each subclass can redeclare it as its own constructor property, which puts
 * it into that data class's equals, hashCode, toString and copy.
 */
sealed class HttpResponseError(
    open val response: HttpError<*>
) : DataError() {
    data class UnsuccessfulErrorCode(override val response: HttpError<*>) : HttpResponseError(response)
    data class NoResultBody(override val response: HttpError<*>) : HttpResponseError(response)
    data class ClientError(override val response: HttpError<*>): HttpResponseError(response)
    data class ServerError(override val response: HttpError<*>): HttpResponseError(response)
    data class ApplicationUnavailable(override val response: HttpError<*>): HttpResponseError(response)
    data class NeedsUpdate(override val response: HttpError<*>): HttpResponseError(response)
    data class ApplicationMaintenance(override val response: HttpError<*>): HttpResponseError(response)
    data class Unauthorized(override val response: HttpError<*>): HttpResponseError(response)
}
