/*
 * Wraps the view model's update-button visibility stream of UIError or Int values in a
 * PublisherLiveData.
 */
package com.solretia.weenergies.screens.moveorders.manage

import arrow.core.Either

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData

import io.reactivex.Flowable

class ManageServiceVisibilityLiveDataFactory<V : BaseViewModel<V>>(
    private val model: BaseViewModel<V>
) : () -> ReactiveLiveData<*>{

    /**
     * Because of defer, visibilityUpdateButton is read again for every new subscriber rather than
     * once when invoke runs.
     */
    override fun invoke(): ReactiveLiveData<*>
        = Flowable.defer(ManageServiceVisibilityCallable(model)).let { PublisherLiveData<Either<UIError, Int>>(it) }

}
