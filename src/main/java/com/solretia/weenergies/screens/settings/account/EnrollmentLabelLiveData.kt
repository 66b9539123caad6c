/*
 * Factory that wraps the view model's enrollment label stream in a new PublisherLiveData on each
 * invoke; Flowable.defer delays reading that stream until subscription.
 */
package com.solretia.weenergies.screens.settings.account

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

internal class EnrollmentLabelLiveData(private val model: BaseViewModel<*>) : () -> ReactiveLiveData<*> {
    override fun invoke(): ReactiveLiveData<*> {
        return PublisherLiveData(Flowable.defer(EnrollmentLabelSource(model)))
    }
}
