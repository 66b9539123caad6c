/*
 * Yields the movingToAddressLineOneReview publisher of UIError or String values after casting the
 * model to MoveServiceViewModel, which throws ClassCastException for any other model.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

class MovingToAddressLineOneReviewCallable(private val model: BaseViewModel<*>): Callable<Publisher<out Either<UIError, String>>> {
  override fun call(): Publisher<out Either<UIError, String>> {
    return (model as MoveServiceViewModel).movingToAddressLineOneReview
  }
}
