/*
 * Builds a live data source whose publisher comes from Flowable.defer, so the view model stream is
 * fetched anew at each subscription.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData

import io.reactivex.Flowable

class MoveServiceReviewLive8 (private val model: BaseViewModel<*>) : Function0<ReactiveLiveData<*>>{
       override fun invoke(): ReactiveLiveData<*> = PublisherLiveData(
           Flowable.defer(MoveServiceReviewLive8Callable(model))
       )

}
