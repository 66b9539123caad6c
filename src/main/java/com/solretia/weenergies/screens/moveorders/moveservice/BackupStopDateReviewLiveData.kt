/*
 * Builds a PublisherLiveData over Flowable.defer, so BackupStopDateReviewCallable reads the view
 * model's stream only when a subscriber arrives, once per subscription.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

class BackupStopDateReviewLiveData(private val model: BaseViewModel<*>): () -> ReactiveLiveData<*> {
  override fun invoke(): ReactiveLiveData<*> {
    return PublisherLiveData(Flowable.defer(BackupStopDateReviewCallable(model)))
  }
}
