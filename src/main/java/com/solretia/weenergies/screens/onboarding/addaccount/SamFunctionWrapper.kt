/*
 * Adapts a Kotlin lambda to RxJava's Function so Rx operators can call it.
 */
package com.solretia.weenergies.screens.onboarding.addaccount

import io.reactivex.functions.Function

internal class SamFunctionWrapper<T : Any, R : Any>(
    private val function: (T) -> R
) : Function<T, R> {
    override fun apply(value: T): R {
        return function(value)
    }
}
