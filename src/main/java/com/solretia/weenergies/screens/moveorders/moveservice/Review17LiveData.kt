/*
 * Each invoke returns a new PublisherLiveData over Flowable.defer, which calls
 * MoveServiceReviewLive17Callable with the model once for every subscription rather than at
 * construction.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

class Review17LiveData(private val model: BaseViewModel<*>): () -> ReactiveLiveData<*> {
  override fun invoke(): ReactiveLiveData<*> {
    return PublisherLiveData(Flowable.defer(MoveServiceReviewLive17Callable(model)))
  }
}
