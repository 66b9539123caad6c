/*
 * Delivers the start-service view model's state stream as LiveData, reading the property through a
 * deferred downcast so it is looked up per subscription.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

class StateLiveData(val model: BaseViewModel<*>) : () -> ReactiveLiveData<*> {override fun invoke(): ReactiveLiveData<*> = Flowable.defer { (model as StartServiceViewModel).state }.let { PublisherLiveData(it) }}
