/*
 * Wraps a Kotlin function as an RxJava Function and forwards each apply call to it.
 */
package com.solretia.weenergies.screens.servicechoice

import io.reactivex.functions.Function

internal class ReactiveFunctionAdapter(
    private val function: (Any?) -> Any?,
) : Function<Any?, Any?> {
    override fun apply(value: Any): Any? = function(value)
}
