/*
 * Wraps a Kotlin lambda as an RxJava Consumer and forwards each value to it.
 */
package com.solretia.weenergies.screens.paymentarrangements

import io.reactivex.functions.Consumer

class PayArrangementInfoCarouselFragmentKtSamConsumer(private val function: (Any) -> Unit) :
    Consumer<Any> {
    override fun accept(value: Any) {
        function.invoke(value)
    }
}
