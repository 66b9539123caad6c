/*
 * Factory for a Boolean ReactiveLiveData: invoke() wraps
 * Flowable.defer(OverviewLiveData17Callable(model)) in a PublisherLiveData, so the model's flag
 * stream is fetched per subscription, not at construction.
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

public class OverviewLiveData17(private val model: BaseViewModel<*>) : Function0<ReactiveLiveData<Either<UIError, Boolean>>> {
  override operator fun invoke(): ReactiveLiveData<Either<UIError, Boolean>> = PublisherLiveData(Flowable.defer(OverviewLiveData17Callable(model)))
}
