/*
 * Wraps PhoneNumberCallable in Flowable.defer and a PublisherLiveData, so the phoneNumber stream
 * is pulled from the model lazily, once for each subscriber.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

class PhoneNumberLiveData(private val model: BaseViewModel<*>): () -> ReactiveLiveData<*> {
  override fun invoke(): ReactiveLiveData<*> {
    return PublisherLiveData(Flowable.defer(PhoneNumberCallable(model)))
  }
}
