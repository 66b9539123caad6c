/*
 * Packages the start-service enabled check as SingleLiveData over Single.defer, so
 * isStartServiceEnabled runs lazily, once for every subscription instead of when invoke is called.
 */
package com.solretia.weenergies.screens.moveorders.manage

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import com.solretia.weenergies.utils.livedata.SingleLiveData
import io.reactivex.Single

internal class StartServiceEnabledLive(private val model: BaseViewModel<*>) : () -> ReactiveLiveData<*> {
    override fun invoke(): ReactiveLiveData<*> = SingleLiveData(Single.defer(StartServiceEnabledCallable(model)))
}
