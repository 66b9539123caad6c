package com.solretia.weenergies.screens.moveorders.moveservice

import io.reactivex.functions.Consumer

// Adapts a Kotlin function to an RxJava Consumer.
private class FunctionConsumer(private val function: (Any?) -> Unit) : Consumer<Any> {
    /**
     * RxJava emits no nulls, so function only ever receives non-null values here.
     */
    override fun accept(obj: Any) {
        function(obj)
    }
}
