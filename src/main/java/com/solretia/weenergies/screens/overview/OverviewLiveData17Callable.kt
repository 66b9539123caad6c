/*
 * call() casts the model to OverviewViewModel and returns showServiceChoiceNewLabel; any other
 * BaseViewModel subclass throws ClassCastException when the deferred Flowable subscribes.
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

public class OverviewLiveData17Callable(private val model: BaseViewModel<*>) : Callable<Publisher<out Either<UIError, Boolean>>> {
  override fun call(): Publisher<out Either<UIError, Boolean>> = (model as OverviewViewModel).showServiceChoiceNewLabel

}
