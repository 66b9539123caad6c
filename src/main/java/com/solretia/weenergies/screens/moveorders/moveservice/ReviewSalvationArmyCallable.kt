/*
 * Provides the reviewSalvationArmy stream of UIError or StringResource values from the model
 * through Callable; the unchecked cast throws ClassCastException for any model besides
 * MoveServiceViewModel.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.StringResource
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

class ReviewSalvationArmyCallable(private val model: BaseViewModel<*>): Callable<Publisher<out Either<UIError, StringResource>>> {
  override fun call(): Publisher<out Either<UIError, StringResource>> {
    return (model as MoveServiceViewModel).reviewSalvationArmy
  }
}
