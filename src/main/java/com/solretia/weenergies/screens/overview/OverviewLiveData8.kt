/*
 * Boolean ReactiveLiveData factory: each invoke() builds a PublisherLiveData over
 * Flowable.defer(OverviewLiveData8Callable(model)), so the model's publisher is obtained only
 * when, and each time, the Flowable is subscribed.
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

public class OverviewLiveData8(private val model: BaseViewModel<*>) : Function0<ReactiveLiveData<Either<UIError, Boolean>>> {
  override operator fun invoke(): ReactiveLiveData<Either<UIError, Boolean>> = PublisherLiveData(Flowable.defer(OverviewLiveData8Callable(model)))
}
