/*
 * Wraps a Kotlin function so that it can be passed where RxJava expects its Function interface.
 */
package com.solretia.weenergies.screens.settings.account

import io.reactivex.functions.Function

internal class RxFunctionAdapter<T : Any, R>(
    private val function: (T) -> R
) : Function<T, R> {

    override fun apply(t: T): R {
        return function(t)
    }
}
