/*
 * Adapts a Kotlin function to RxJava's Consumer interface so it can be passed where a Consumer is
 * expected.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import io.reactivex.functions.Consumer

internal class InfoCarouselConsumer(val function: (Any) -> Unit) : Consumer<Any> {
    override fun accept(value: Any) {
        function.invoke(value)
    }
}
