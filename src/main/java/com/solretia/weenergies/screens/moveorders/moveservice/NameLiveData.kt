/*
 * Defers NameCallable inside a Flowable so the name publisher is obtained at subscribe time, and
 * wraps the result in a PublisherLiveData.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

class NameLiveData(private val model: BaseViewModel<*>): () -> ReactiveLiveData<*> {
  override fun invoke(): ReactiveLiveData<*> {
    return PublisherLiveData(Flowable.defer(NameCallable(model)))
  }
}
