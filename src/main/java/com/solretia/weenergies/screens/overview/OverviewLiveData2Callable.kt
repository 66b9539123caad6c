/*
 * Resolves the overviewHeader publisher for the deferred Flowable; because the cast runs inside
 * call(), passing a non-OverviewViewModel only fails once something subscribes.
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

public class OverviewLiveData2Callable(private val model: BaseViewModel<*>) : Callable<Publisher<out Either<UIError, OverviewHeader>>> {
  override fun call(): Publisher<out Either<UIError, OverviewHeader>> = (model as OverviewViewModel).overviewHeader

}
