/*
 * Keeps one global error message; null or empty input leaves the previous message unchanged.
 */
package com.solretia.weenergies.datastore

object ErrorHolder {
    var errorString = ""
        private set

    fun setError(error: String?) {
        if (error != null && error.isNotEmpty()) {
            errorString = error
        }
    }
}
