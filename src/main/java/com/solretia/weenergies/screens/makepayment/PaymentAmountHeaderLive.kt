/*
 * Wraps the payment amount header text in a new PublisherLiveData per invoke, using
 * PaymentAmountHeaderCallable to fetch the view model's publisher at subscription time.
 */
package com.solretia.weenergies.screens.makepayment

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

class PaymentAmountHeaderLive(model: BaseViewModel<*>) : Function0<ReactiveLiveData<Either<UIError, StringResource>>> {
    private val callable = PaymentAmountHeaderCallable(model)
    /**
     * Building the LiveData does not touch the view model; only subscribing to the deferred
     * Flowable runs the callable and its cast.
     */
    override fun invoke(): PublisherLiveData<Either<UIError, StringResource>> = PublisherLiveData(Flowable.defer(callable))
}
