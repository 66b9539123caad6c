/*
 * Defers ReviewSalvationArmyCallable inside a Flowable so the reviewSalvationArmy publisher is
 * fetched per subscription, then wraps it as a new PublisherLiveData on each invoke.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

class ReviewSalvationArmyLiveData(private val model: BaseViewModel<*>): () -> ReactiveLiveData<*> {
  override fun invoke(): ReactiveLiveData<*> {
    return PublisherLiveData(Flowable.defer(ReviewSalvationArmyCallable(model)))
  }
}
