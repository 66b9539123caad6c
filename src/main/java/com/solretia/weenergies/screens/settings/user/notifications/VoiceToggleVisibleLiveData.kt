/*
 * Builds a PublisherLiveData over a deferred stream of voice toggle visibility.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

class VoiceToggleVisibleLiveData(private val model: BaseViewModel<*>) :
    Function0<ReactiveLiveData<*>> {
    override fun invoke(): ReactiveLiveData<*> {
        // Flowable.defer calls VoiceToggleVisibleCallable at each subscription, so
        // isVoiceToggleVisible and its cast run only after subscription.
        return PublisherLiveData(Flowable.defer(VoiceToggleVisibleCallable(model)))
    }
}
