/*
 * Produces email LiveData by handing an EmailSource built from the view model to Flowable.defer,
 * which asks it for a fresh publisher on every subscription.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

internal class EmailLiveData(private val viewModel: BaseViewModel<*>): () -> ReactiveLiveData<*> {
    override fun invoke(): ReactiveLiveData<*>
            = PublisherLiveData(Flowable.defer(EmailSource(viewModel)))
}
