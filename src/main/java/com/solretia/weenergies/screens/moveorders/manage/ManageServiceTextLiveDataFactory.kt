/*
 * Wraps the view model's update-button text stream in a PublisherLiveData whose values are either
 * a UIError or a StringResource.
 */
package com.solretia.weenergies.screens.moveorders.manage

import arrow.core.Either

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData

import io.reactivex.Flowable

class ManageServiceTextLiveDataFactory<V : BaseViewModel<V>>(
    private val model: BaseViewModel<V>
) : () -> ReactiveLiveData<*>{

    /**
     * Flowable.defer calls ManageServiceTextCallable once for each subscriber, so
     * textConstructionUpdateButton is read at subscription time, not when this factory runs.
     */
    override fun invoke(): ReactiveLiveData<*>
        = Flowable.defer(ManageServiceTextCallable(model)).let { PublisherLiveData<Either<UIError, StringResource>>(it) }

}
