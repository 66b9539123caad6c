/*
 * call() supplies billingStatementVisibility from the model cast to OverviewViewModel; it runs
 * once per subscription of the deferred Flowable, and a wrong model type throws
 * ClassCastException.
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

public class OverviewLiveData5Callable(private val model: BaseViewModel<*>) : Callable<Publisher<out Either<UIError, Boolean>>> {
  override fun call(): Publisher<out Either<UIError, Boolean>> = (model as OverviewViewModel).billingStatementVisibility

}
