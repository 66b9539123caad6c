/*
 * Gives Flowable.defer the accountStatusVisibility publisher of the model viewed as
 * OverviewViewModel; the cast throws ClassCastException for any other model type.
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

public class OverviewLiveData4Callable(private val model: BaseViewModel<*>) : Callable<Publisher<out Either<UIError, Boolean>>> {
  override fun call(): Publisher<out Either<UIError, Boolean>> = (model as OverviewViewModel).accountStatusVisibility

}
