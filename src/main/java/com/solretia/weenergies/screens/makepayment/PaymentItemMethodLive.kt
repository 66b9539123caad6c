/*
 * Exposes the selected payment method as a new PublisherLiveData per invoke, with
 * PaymentItemMethodCallable resolving the view model's publisher at subscription time.
 */
package com.solretia.weenergies.screens.makepayment

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

class PaymentItemMethodLive(model: BaseViewModel<*>) : Function0<ReactiveLiveData<Either<UIError, PaymentItem>>> {
    private val callable = PaymentItemMethodCallable(model)
    /**
     * defer calls the callable for each subscriber, so a cast failure surfaces as onError, not
     * from invoke.
     */
    override fun invoke(): PublisherLiveData<Either<UIError, PaymentItem>> = PublisherLiveData(Flowable.defer(callable))
}
