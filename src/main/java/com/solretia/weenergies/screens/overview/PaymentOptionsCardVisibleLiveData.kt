/*
 * Wraps the payment options card visibility stream in a ReactiveLiveData backed by a Flowable that
 * is deferred until a subscriber arrives.
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

internal class PaymentOptionsCardVisibleLiveData(viewModel: BaseViewModel<*>) : () -> ReactiveLiveData<Either<UIError, Boolean>> {

    private val viewModel = viewModel

    /**
     * Each subscription makes Flowable.defer call PaymentOptionsCardVisiblePublisher again, which
     * fetches the view model's current stream.
     */
    override fun invoke() =
        PublisherLiveData(Flowable.defer(PaymentOptionsCardVisiblePublisher(viewModel)))
}
