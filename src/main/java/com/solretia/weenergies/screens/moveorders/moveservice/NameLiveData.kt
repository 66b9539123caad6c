package com.solretia.weenergies.screens.moveorders.moveservice

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

class NameLiveData(private val model: BaseViewModel<*>): () -> ReactiveLiveData<out Any?> {
  override fun invoke(): ReactiveLiveData<out Any?> {
    // invoke builds a fresh PublisherLiveData each time, so callers never share an instance.
    return PublisherLiveData(Flowable.defer(NameCallable(model)))
  }
}
