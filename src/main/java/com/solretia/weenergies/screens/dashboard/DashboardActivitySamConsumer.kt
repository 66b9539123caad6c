package com.solretia.weenergies.screens.dashboard

import io.reactivex.functions.Consumer

/**
 * Adapts a Kotlin lambda to an RxJava Consumer, passing each value through, null included.
 */
internal class DashboardActivitySamConsumer(
    private val function: (Any?) -> Unit) : Consumer<Any?> {
  override fun accept(o: Any?) {
    function(o)
  }
}
