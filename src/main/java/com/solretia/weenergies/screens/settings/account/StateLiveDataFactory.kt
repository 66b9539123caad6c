/*
 * Builds a PublisherLiveData over a deferred Flowable. StateCallable is then called for each
 * subscription to fetch the view model's state stream, not when the factory runs.
 */
package com.solretia.weenergies.screens.settings.account

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

class StateLiveDataFactory(private val viewModel: BaseViewModel<*>) : () -> ReactiveLiveData<*> {
    override fun invoke(): ReactiveLiveData<*> =
        PublisherLiveData(Flowable.defer(StateCallable(viewModel)))
}
