/*
 * Returns the belowText stream of UIError or StringResource values from the model; the unchecked
 * cast throws ClassCastException when given any other BaseViewModel subtype.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.StringResource
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

class BelowTextCallable(private val model: BaseViewModel<*>): Callable<Publisher<out Either<UIError, StringResource>>> {
  override fun call(): Publisher<out Either<UIError, StringResource>> {
    return (model as MoveServiceViewModel).belowText
  }
}
