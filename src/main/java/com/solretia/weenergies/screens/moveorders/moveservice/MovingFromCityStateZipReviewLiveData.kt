/*
 * Each invoke yields a new PublisherLiveData over a deferred Flowable;
 * MovingFromCityStateZipReviewCallable runs once per subscription, so the underlying publisher is
 * read lazily.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

class MovingFromCityStateZipReviewLiveData(private val model: BaseViewModel<*>): () -> ReactiveLiveData<*> {
  override fun invoke(): ReactiveLiveData<*> {
    return PublisherLiveData(Flowable.defer(MovingFromCityStateZipReviewCallable(model)))
  }
}
