/*
 * Feeds the selectedAccountNickname stream of the stop-service view model into reactive live data,
 * with UI errors carried on the left side of the Either.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData

import io.reactivex.Flowable

internal class SelectedAccountNicknameLive(private val model: BaseViewModel<*>) : () -> ReactiveLiveData<Either<UIError, String>> {
    /**
     * The cast and the property access happen lazily inside defer, and each subscription repeats
     * them.
     */
    override operator fun invoke(): ReactiveLiveData<Either<UIError, String>>
            = PublisherLiveData(Flowable.defer {
        (model as StopServiceViewModel)
                .selectedAccountNickname
    })
}
