/*
 * Returns the phoneNumber publisher, emitting UIError or String values, from the model; the cast
 * throws ClassCastException when the model is not a MoveServiceViewModel.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

class PhoneNumberCallable(private val model: BaseViewModel<*>): Callable<Publisher<out Either<UIError, String>>> {
  override fun call(): Publisher<out Either<UIError, String>> {
    return (model as MoveServiceViewModel).phoneNumber
  }
}
