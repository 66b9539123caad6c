package com.solretia.weenergies.datastore

/* Http Error */

/**
 * Data class representing an HTTP error when provided with a [Response] model.
 */
data class HttpError<T>(
    val errorCode: Int,
    val errorMessage: String,
    val requestUrl: String,
    val apigeeError: T
)
