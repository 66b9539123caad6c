/*
 * Wraps the backup stop date review text in a PublisherLiveData over a deferred Flowable.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData

import io.reactivex.Flowable

class `ReviewBackupStopDateLiveData`(private val model: BaseViewModel<*>) : Function0<ReactiveLiveData<*>> {
    /**
     * The deferral means the view model's reviewBackupStopDate is only read when the Flowable is
     * subscribed.
     */
    override fun invoke(): ReactiveLiveData<*> =
        PublisherLiveData(Flowable.defer(ReviewBackupStopDateCallable(model)))
}
