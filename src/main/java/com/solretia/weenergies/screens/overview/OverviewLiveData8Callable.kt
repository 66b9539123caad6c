/*
 * call() returns serviceChoiceVisible from the model cast to OverviewViewModel; the cast runs per
 * subscription of the deferred Flowable and throws ClassCastException for other model types.
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

public class OverviewLiveData8Callable(private val model: BaseViewModel<*>) : Callable<Publisher<out Either<UIError, Boolean>>> {
  override fun call(): Publisher<out Either<UIError, Boolean>> = (model as OverviewViewModel).serviceChoiceVisible

}
