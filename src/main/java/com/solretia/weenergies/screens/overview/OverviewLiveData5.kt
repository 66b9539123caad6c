/*
 * invoke() passes OverviewLiveData5Callable to Flowable.defer and wraps that Flowable in a new
 * PublisherLiveData of Either<UIError, Boolean>, so nothing is read from the model until
 * subscription.
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

public class OverviewLiveData5(private val model: BaseViewModel<*>) : Function0<ReactiveLiveData<Either<UIError, Boolean>>> {
  override operator fun invoke(): ReactiveLiveData<Either<UIError, Boolean>> = PublisherLiveData(Flowable.defer(OverviewLiveData5Callable(model)))
}
