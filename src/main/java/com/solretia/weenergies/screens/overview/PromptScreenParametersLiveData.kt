/*
 * Exposes prompt screen parameters, of type PromptScreenViewDecorator.Parameters or a UIError, as
 * a ReactiveLiveData over a Flowable deferred to subscription time.
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.PromptScreenViewDecorator
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

internal class PromptScreenParametersLiveData(viewModel: BaseViewModel<*>) :
    () -> ReactiveLiveData<Either<UIError, PromptScreenViewDecorator.Parameters>> {

    private val viewModel = viewModel

    /**
     * Flowable.defer runs PromptScreenParametersPublisher.call() once for each subscriber, so
     * promptScreenParameters is read only when someone subscribes.
     */
    override fun invoke() =
        PublisherLiveData(Flowable.defer(PromptScreenParametersPublisher(viewModel)))
}
