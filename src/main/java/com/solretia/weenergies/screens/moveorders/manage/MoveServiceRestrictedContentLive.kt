/*
 * Unlike the Single-based wrappers, feeds a deferred Flowable into PublisherLiveData, so the
 * restricted-content publisher can emit more than one Either value and is looked up per
 * subscription.
 */
package com.solretia.weenergies.screens.moveorders.manage

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

internal class MoveServiceRestrictedContentLive(private val model: BaseViewModel<*>) : () -> ReactiveLiveData<*> {
    override fun invoke(): ReactiveLiveData<*> = PublisherLiveData(Flowable.defer(MoveServiceRestrictedContentCallable(model)))
}
