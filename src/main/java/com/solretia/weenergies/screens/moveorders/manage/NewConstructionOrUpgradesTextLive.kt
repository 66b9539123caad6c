/*
 * Exposes the new construction or upgrades text through PublisherLiveData; Flowable.defer delays
 * the cast and the getter call until subscription, so constructing this object never touches the
 * model.
 */
package com.solretia.weenergies.screens.moveorders.manage

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

internal class NewConstructionOrUpgradesTextLive(private val model: BaseViewModel<*>) : () -> ReactiveLiveData<*> {
    override fun invoke(): ReactiveLiveData<*> = PublisherLiveData(Flowable.defer(NewConstructionOrUpgradesTextCallable(model)))
}
