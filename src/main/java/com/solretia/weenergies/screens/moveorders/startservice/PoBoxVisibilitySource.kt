/*
 * Supplies the PO box visibility stream to Flowable.defer, reading it from the model each time
 * call runs.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

class PoBoxVisibilitySource<V : BaseViewModel<V>>(val model: BaseViewModel<V>) : Callable<Publisher<out Either<UIError, Boolean>>> {
  /**
   * Throws ClassCastException unless the model is a StartServiceViewModel.
   */
  override fun call() = (model as StartServiceViewModel).poBoxVisibility
}
