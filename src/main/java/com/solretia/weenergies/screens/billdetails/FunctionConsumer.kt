/*
 * Adapts a Kotlin function to an RxJava Consumer, forwarding each value.
 */
package com.solretia.weenergies.screens.billdetails

import io.reactivex.functions.Consumer

private class FunctionConsumer(private val function: (Any?) -> Unit) : Consumer<Any> {
    override fun accept(value: Any?) {
        function(value)
    }
}
