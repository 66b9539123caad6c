package com.solretia.weenergies.screens.carddetail

import io.reactivex.functions.Consumer

// Adapts a Kotlin function to an RxJava Consumer.
internal class FunctionConsumer<S>(
    private val function: (value: S) -> Unit,
) : Consumer<S> {

    /**
     * Any exception thrown by the function goes straight back to the Rx caller.
     */
    override fun accept(t: S) = function(t)
}
