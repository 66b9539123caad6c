/*
 * Sealed result type carried by ReactiveLiveData: values, completions or errors.
 */
package com.solretia.weenergies.utils.livedata

sealed class PublishedData<T> {

    open val isFinal: Boolean = true
}
