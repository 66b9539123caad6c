/*
 * Adapts a Kotlin (A) -> Unit into an RxJava Consumer, passing each accepted value straight to it.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import io.reactivex.functions.Consumer

class ConsumerFromFunction<A>(private val function: (A) -> Unit) : Consumer<A> {
    override fun accept(a: A) = function(a)
}
