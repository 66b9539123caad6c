/*
 * Wraps the Boolean mailingAddressNextButtonEnabled stream as ReactiveLiveData, using
 * Flowable.defer so the view model is cast and read only when each subscription starts.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData

import io.reactivex.Flowable

internal class MailingAddressNextButtonEnabledLiveDataProvider(
    private val model: BaseViewModel<*>
): () -> ReactiveLiveData<*> {
    override fun invoke() =
        PublisherLiveData(Flowable.defer(MailingAddressNextButtonEnabledPublisherCallable(model)))
}
