/*
 * Builds a SingleLiveData over a deferred title label Single rather than a Flowable.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import com.solretia.weenergies.utils.livedata.SingleLiveData
import io.reactivex.Single

class TitleLabelLiveData(private val model: BaseViewModel<*>) :
    Function0<ReactiveLiveData<*>> {
    override fun invoke(): ReactiveLiveData<*> {
        // Single.defer calls TitleLabelCallable once per subscriber, so getTitleLabel runs then
        // and not when this factory is invoked.
        return SingleLiveData(Single.defer(TitleLabelCallable(model)))
    }
}
