/*
 * Each invoke() creates a fresh PublisherLiveData of Either<UIError, Int> over
 * Flowable.defer(BackgroundImageResIdPublisher(model)), so that callable runs on every
 * subscription instead of when this factory is built.
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

public class OverviewLiveData15(private val model: BaseViewModel<*>) : Function0<ReactiveLiveData<Either<UIError, Int>>> {
  override operator fun invoke(): ReactiveLiveData<Either<UIError, Int>> = PublisherLiveData(Flowable.defer(BackgroundImageResIdPublisher(model)))
}
