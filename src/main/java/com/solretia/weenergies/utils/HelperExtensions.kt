package com.solretia.weenergies.utils

import kotlin.reflect.KMutableProperty0

/**
 * Calls the [body] function with the value of this property temporarily set to [temporaryValue].
 **/

inline fun <T, R> KMutableProperty0<T>.withTempValue(temporaryValue: T, body: () -> R): R {
    // Read first so it can be put back once body returns.
    val originalValue = get()
    set(temporaryValue)
    val result = body()
    set(originalValue)
    return result
}
