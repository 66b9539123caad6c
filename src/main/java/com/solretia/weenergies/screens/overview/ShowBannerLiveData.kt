/*
 * Exposes the payment arrangement banner's showBanner stream as a PublisherLiveData, building a
 * new one per invoke.
 */
package com.solretia.weenergies.screens.overview

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable
import java.util.concurrent.Callable

internal class ShowBannerLiveData(private val model: BaseViewModel<*>): Function0<ReactiveLiveData<*>> {
    override fun invoke(): ReactiveLiveData<*> {
        // Defer delays the cast until subscription, and the model must then be a
        // BannerPaymentArrangementViewModel.
        return PublisherLiveData(Flowable
            .defer(Callable{ (model as BannerPaymentArrangementViewModel).showBanner }))
    }
}
