/*
 * Creates a PublisherLiveData whose Flowable defers to EmailCallable, so the email publisher is
 * fetched only on subscription, not when the wrapper is built.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

class EmailLiveData(private val model: BaseViewModel<*>): () -> ReactiveLiveData<*> {
  override fun invoke(): ReactiveLiveData<*> {
    return PublisherLiveData(Flowable.defer(EmailCallable(model)))
  }
}
