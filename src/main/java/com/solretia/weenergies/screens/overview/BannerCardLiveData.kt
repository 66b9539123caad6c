/*
 * Wraps the banner view model's bannerCardObj stream in a PublisherLiveData, building a new one on
 * each invoke.
 */
package com.solretia.weenergies.screens.overview

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable
import java.util.concurrent.Callable

internal class BannerCardLiveData(private val model: BaseViewModel<*>): Function0<ReactiveLiveData<*>> {
    override fun invoke(): ReactiveLiveData<*> {
        // Defer runs the cast and property read only on subscription, so the model must then be a
        // BannerCardViewModel.
        return PublisherLiveData(Flowable
            .defer(Callable{ (model as BannerCardViewModel).bannerCardObj }))
    }
}
