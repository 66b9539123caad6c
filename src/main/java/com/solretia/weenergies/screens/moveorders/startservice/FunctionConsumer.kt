package com.solretia.weenergies.screens.moveorders.startservice

import io.reactivex.functions.Consumer

/**
 * [Consumer] implementation which forwards every received value to [function]
 */
internal class FunctionConsumer(private val function: (Any) -> Unit) : Consumer<Any> {
    /**
     * Values reach the function typed as Any, so it must do its own type checks.
     */
    override fun accept(t: Any) = function(t)
}
