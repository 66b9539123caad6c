/*
 * Boolean ReactiveLiveData for account status visibility: invoke() defers to
 * OverviewLiveData4Callable so the model's publisher is obtained at subscription time, wrapped in
 * a new PublisherLiveData on each call.
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

public class OverviewLiveData4(private val model: BaseViewModel<*>) : Function0<ReactiveLiveData<Either<UIError, Boolean>>> {
  override operator fun invoke(): ReactiveLiveData<Either<UIError, Boolean>> = PublisherLiveData(Flowable.defer(OverviewLiveData4Callable(model)))
}
