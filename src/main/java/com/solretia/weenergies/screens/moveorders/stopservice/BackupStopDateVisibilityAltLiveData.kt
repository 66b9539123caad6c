/*
 * Exposes backup stop date visibility as a PublisherLiveData over a deferred Flowable built from
 * the Alt callable.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData

import io.reactivex.Flowable

class `BackupStopDateVisibilityAltLiveData`(private val model: BaseViewModel<*>) : Function0<ReactiveLiveData<*>> {
    /**
     * Flowable.defer postpones reading the view model's publisher until subscription, and it does
     * so once per subscriber.
     */
    override fun invoke(): ReactiveLiveData<*> =
        PublisherLiveData(Flowable.defer(BackupStopDateVisibilityAltCallable(model)))
}
