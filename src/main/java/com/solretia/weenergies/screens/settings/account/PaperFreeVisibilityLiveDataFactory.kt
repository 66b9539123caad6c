/*
 * Builds a PublisherLiveData over a deferred Flowable. PaperFreeVisibilityCallable is then called
 * for each subscription to fetch the view model's visibility stream, not when the factory runs.
 */
package com.solretia.weenergies.screens.settings.account

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

class PaperFreeVisibilityLiveDataFactory(private val viewModel: BaseViewModel<*>) : () -> ReactiveLiveData<*> {
    override fun invoke(): ReactiveLiveData<*> =
        PublisherLiveData(Flowable.defer(PaperFreeVisibilityCallable(viewModel)))
}
