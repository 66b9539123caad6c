/*
 * A closed set of data failures: fixed cases, a wrapped Throwable, or a numeric error code.
 */
package com.solretia.weenergies.datastore

sealed class DataError {
    object Unknown : DataError()
    object NoResult : DataError()
    object InvalidParameters : DataError()

    object NoInternetConnection : DataError()

    data class Exception(val throwable: Throwable) : DataError()
    data class Code(val errorCode: Int) : DataError()
}
