/*
 * invoke() returns a new PublisherLiveData of Either<UIError, UIDisconnectionDialog>, deferring
 * through OverviewLiveData16Callable so the model's stream is looked up only when the Flowable
 * gets a subscriber, again for each one.
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

public class OverviewLiveData16(private val model: BaseViewModel<*>) : Function0<ReactiveLiveData<Either<UIError, UIDisconnectionDialog>>> {
  override operator fun invoke(): ReactiveLiveData<Either<UIError, UIDisconnectionDialog>> = PublisherLiveData(Flowable.defer(OverviewLiveData16Callable(model)))
}
