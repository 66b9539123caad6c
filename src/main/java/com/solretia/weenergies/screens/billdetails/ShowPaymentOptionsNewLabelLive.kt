/*
 * Each invocation creates a separate PublisherLiveData over Flowable.defer, so every subscription
 * calls ShowPaymentOptionsNewLabelCallable again to obtain the publisher it follows.
 */
package com.solretia.weenergies.screens.billdetails

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

class ShowPaymentOptionsNewLabelLive(val model: BaseViewModel<*>)
    : () -> ReactiveLiveData<*> by { PublisherLiveData(Flowable.defer(ShowPaymentOptionsNewLabelCallable(model))) as ReactiveLiveData<*> }
