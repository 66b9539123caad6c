package com.solretia.weenergies.screens.settings.user.notifications

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

/**
 * Defer runs the callable again for each subscriber, so every subscription gets a new publisher.
 */
class EntireNotificationLiveDataFactory(
    private val model: BaseViewModel<*>
) : () -> ReactiveLiveData<*> {

    // Deferred so the view model's stream is only fetched on subscription.
    override fun invoke(): ReactiveLiveData<*> =
        PublisherLiveData(Flowable.defer(EntireNotificationVisibleCallable(model)))
}
