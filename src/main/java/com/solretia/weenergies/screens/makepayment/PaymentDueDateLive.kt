/*
 * Exposes the payment due date String as a new PublisherLiveData per invoke, with
 * PaymentDueDateCallable supplying the publisher once per subscription.
 */
package com.solretia.weenergies.screens.makepayment

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

class PaymentDueDateLive(model: BaseViewModel<*>) : Function0<ReactiveLiveData<Either<UIError, String>>> {
    private val callable = PaymentDueDateCallable(model)
    /**
     * An error thrown by the callable is passed by defer to the subscriber as an error signal.
     */
    override fun invoke(): PublisherLiveData<Either<UIError, String>> = PublisherLiveData(Flowable.defer(callable))
}
