/*
 * Produces a ReactiveLiveData of Either<UIError, OverviewHeader>, where Left holds a UIError and
 * Right the header; the source comes from OverviewLiveData2Callable, invoked lazily by
 * Flowable.defer for each subscriber.
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

public class OverviewLiveData2(private val model: BaseViewModel<*>) : Function0<ReactiveLiveData<Either<UIError, OverviewHeader>>> {
  override operator fun invoke(): ReactiveLiveData<Either<UIError, OverviewHeader>> = PublisherLiveData(Flowable.defer(OverviewLiveData2Callable(model)))
}
