/*
 * Builds a PublisherLiveData over Flowable.defer, so StopDateReviewCallable fetches the
 * stopDateReview stream from the model only when subscribed, once for each subscriber.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

class StopDateReviewLiveData(private val model: BaseViewModel<*>): () -> ReactiveLiveData<*> {
  override fun invoke(): ReactiveLiveData<*> {
    return PublisherLiveData(Flowable.defer(StopDateReviewCallable(model)))
  }
}
