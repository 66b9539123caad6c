/*
 * Builds LiveData for the residential radio selection; Flowable.defer calls
 * ResidentialRadioSelectedSource, wrapped around the view model, for a fresh publisher per
 * subscriber.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

internal class ResidentialRadioSelectedLiveData(private val viewModel: BaseViewModel<*>): () -> ReactiveLiveData<*> {
    override fun invoke(): ReactiveLiveData<*>
            = PublisherLiveData(Flowable.defer(ResidentialRadioSelectedSource(viewModel)))
}
