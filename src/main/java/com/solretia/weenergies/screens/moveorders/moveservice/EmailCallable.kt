/*
 * Supplies the model's email stream of UIError or String values; the cast assumes a
 * MoveServiceViewModel and throws ClassCastException for any other model.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

class EmailCallable(private val model: BaseViewModel<*>): Callable<Publisher<out Either<UIError, String>>> {
  override fun call(): Publisher<out Either<UIError, String>> {
    return (model as MoveServiceViewModel).email
  }
}
