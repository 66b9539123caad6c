/*
 * call() returns contextualCardsLogic, the Triple<Boolean, Boolean, Boolean> stream of the model
 * cast to OverviewViewModel; another BaseViewModel subclass throws ClassCastException when the
 * deferred Flowable is subscribed.
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

public class OverviewLiveData7Callable(private val model: BaseViewModel<*>) : Callable<Publisher<out Either<UIError, Triple<Boolean, Boolean, Boolean>>>> {
  override fun call(): Publisher<out Either<UIError, Triple<Boolean, Boolean, Boolean>>> = (model as
      OverviewViewModel).contextualCardsLogic

}
