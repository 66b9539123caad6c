/*
 * Produces a PublisherLiveData for whether the mailing address Next button is enabled, deferring
 * the view model lookup until subscription so each subscriber triggers a fresh call.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData

import io.reactivex.Flowable

class MailingAddressNextButtonEnabledLiveDataFactory(private val model: BaseViewModel<*>): () -> ReactiveLiveData<*> {
    override fun invoke(): ReactiveLiveData<*> {
        return PublisherLiveData(Flowable.defer(MailingAddressNextButtonEnabledPublisherCallable(model)));
    }
}
