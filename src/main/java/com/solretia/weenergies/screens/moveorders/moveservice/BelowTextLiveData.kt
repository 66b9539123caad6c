/*
 * Wraps BelowTextCallable in Flowable.defer so the belowText publisher is looked up lazily at each
 * subscription, then exposes it as a PublisherLiveData.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

class BelowTextLiveData(private val model: BaseViewModel<*>): () -> ReactiveLiveData<*> {
  override fun invoke(): ReactiveLiveData<*> {
    return PublisherLiveData(Flowable.defer(BelowTextCallable(model)))
  }
}
