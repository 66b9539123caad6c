/*
 * Builds a new PublisherLiveData of account status items on each invoke, backed by a Flowable that
 * asks AccountStatusItemCallable for the view model's publisher.
 */
package com.solretia.weenergies.screens.makepayment

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.uimodels.AccountStatusListItem
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

class AccountStatusItemLive(model: BaseViewModel<*>) : Function0<ReactiveLiveData<Either<UIError, List<AccountStatusListItem>>>> {
    private val callable = AccountStatusItemCallable(model)
    /**
     * Flowable.defer calls the callable once per subscriber, so a failed cast reaches that
     * subscriber as an error signal instead of being thrown from invoke.
     */
    override fun invoke(): PublisherLiveData<Either<UIError, List<AccountStatusListItem>>> = PublisherLiveData(Flowable.defer(callable))
}
