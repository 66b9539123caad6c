/*
 * Returns the stopDateReview publisher of UIError or String values from the model; the cast throws
 * ClassCastException if the model is not a MoveServiceViewModel.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

class StopDateReviewCallable(private val model: BaseViewModel<*>): Callable<Publisher<out Either<UIError, String>>> {
  override fun call(): Publisher<out Either<UIError, String>> {
    return (model as MoveServiceViewModel).stopDateReview
  }
}
