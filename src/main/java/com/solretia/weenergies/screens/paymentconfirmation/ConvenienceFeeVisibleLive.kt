/*
 * Wraps the convenience fee visibility flag in a new PublisherLiveData on every invoke() call.
 */
package com.solretia.weenergies.screens.paymentconfirmation

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData

import io.reactivex.Flowable

class ConvenienceFeeVisibleLive(private val viewModel: BaseViewModel<*>) : Function0<ReactiveLiveData<*>> {
  override operator fun invoke(): ReactiveLiveData<*> {
    // Deferring keeps invoke() from touching the view model; the callable runs once for each
    // subscription.
    val value = Flowable.defer(ConvenienceFeeVisibleCallable(viewModel))
    return PublisherLiveData(value)
  }
}
