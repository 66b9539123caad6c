/*
 * Wraps the start-service view model's PO box visibility stream, which carries either a UIError or
 * a Boolean, in a new PublisherLiveData each time invoke runs.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

class PoBoxVisibilityLiveData<V : BaseViewModel<V>>(private val model: BaseViewModel<V>) : () -> ReactiveLiveData<Either<UIError, Boolean>> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(): ReactiveLiveData<Either<UIError, Boolean>> {
    // Because of defer, the stream is read from the model only when something subscribes, once for
    // each subscriber.
    val flowable = Flowable.defer(PoBoxVisibilitySource(model))
    return PublisherLiveData(flowable)
  }
}
