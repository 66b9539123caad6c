/*
 * invoke() returns a new PublisherLiveData whose values are Either a UIError or a Triple of three
 * Booleans, sourced from a Flowable that defers to OverviewLiveData7Callable so the model's
 * publisher is fetched per subscription.
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

public class OverviewLiveData7(private val model: BaseViewModel<*>) : Function0<ReactiveLiveData<Either<UIError, Triple<Boolean, Boolean, Boolean>>>> {
  override operator fun invoke(): ReactiveLiveData<Either<UIError, Triple<Boolean, Boolean, Boolean>>> =
      PublisherLiveData(Flowable.defer(OverviewLiveData7Callable(model)))
}
