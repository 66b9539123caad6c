/*
 * Exposes backup stop date visibility as a PublisherLiveData whose Flowable fetches the view
 * model's publisher lazily.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData

import io.reactivex.Flowable

@Suppress("FunctionName", "ClassName")
class `BackupStopDateVisibilityLiveData`(private val model: BaseViewModel<*>) :
    Function0<ReactiveLiveData<*>> {
    /**
     * Each invoke yields a fresh LiveData, and each subscription to its Flowable calls the
     * callable again.
     */
    override fun invoke(): ReactiveLiveData<*> =
        PublisherLiveData(Flowable.defer(BackupStopDateVisibilityCallable(model)))
}
