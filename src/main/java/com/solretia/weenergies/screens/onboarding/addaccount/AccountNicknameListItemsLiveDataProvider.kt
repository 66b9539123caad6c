/*
 * Builds a PublisherLiveData over the nickname list items stream. Flowable.defer invokes
 * AccountNicknameListItemsCallable for each subscriber, so the view model's publisher is fetched
 * on subscription rather than when this provider runs.
 */
package com.solretia.weenergies.screens.onboarding.addaccount

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData

import io.reactivex.Flowable

class AccountNicknameListItemsLiveDataProvider<V : BaseViewModel<V>>(
    private val model: BaseViewModel<V>
) : () -> ReactiveLiveData<*> {
    override fun invoke(): ReactiveLiveData<*> =
        PublisherLiveData(Flowable.defer(AccountNicknameListItemsCallable(model)))
}
