/*
 * Exposes the view model itself, typed as V, as live data built over a deferred Flowable that
 * ModelSource feeds.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

class ModelLiveData<V : BaseViewModel<V>>(private val model: BaseViewModel<V>) : () -> ReactiveLiveData<V> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(): ReactiveLiveData<V> {
    // ModelSource is called when something subscribes, not when invoke runs.
    val flowable = Flowable.defer(ModelSource(model))
    return PublisherLiveData(flowable)
  }
}
