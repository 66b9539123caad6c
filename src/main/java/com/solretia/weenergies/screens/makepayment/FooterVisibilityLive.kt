/*
 * Exposes the footer visibility Int as a new PublisherLiveData per invoke, with
 * FooterVisibilityCallable resolving the publisher when a subscriber arrives.
 */
package com.solretia.weenergies.screens.makepayment

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

class FooterVisibilityLive(model: BaseViewModel<*>) : Function0<ReactiveLiveData<Either<UIError, Int>>> {
    private val callable = FooterVisibilityCallable(model)
    /**
     * defer makes the Flowable call the callable again for every subscriber, not once at creation.
     */
    override fun invoke(): PublisherLiveData<Either<UIError, Int>> = PublisherLiveData(Flowable.defer(callable))
}
