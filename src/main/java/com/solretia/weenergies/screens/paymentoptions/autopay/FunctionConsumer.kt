package com.solretia.weenergies.screens.paymentoptions.autopay

import io.reactivex.functions.Consumer

/**
 * Adapts a Kotlin function to an RxJava [Consumer] by passing each accepted value to it.
 */
class FunctionConsumer(private val function: (Any) -> Unit) : Consumer<Any> {
    /**
     * Any exception thrown by function propagates out of accept to RxJava.
     */
    override fun accept(t: Any) {
        function(t)
    }
}
