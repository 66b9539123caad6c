/*
 * Exposes the model's name stream, either a UIError or a String, through Callable; casting to
 * MoveServiceViewModel fails with ClassCastException for any other model.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

class NameCallable(private val model: BaseViewModel<*>): Callable<Publisher<out Either<UIError, String>>> {
  override fun call(): Publisher<out Either<UIError, String>> {
    return (model as MoveServiceViewModel).name
  }
}
