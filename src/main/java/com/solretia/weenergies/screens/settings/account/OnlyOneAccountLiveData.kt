/*
 * Factory that builds a new SingleLiveData on each invoke, around a deferred Single that reports
 * whether only one account is attached.
 */
package com.solretia.weenergies.screens.settings.account

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import com.solretia.weenergies.utils.livedata.SingleLiveData
import io.reactivex.Single

internal class OnlyOneAccountLiveData(private val model: BaseViewModel<*>) : () -> ReactiveLiveData<*> {
    override fun invoke(): ReactiveLiveData<*> {
        return SingleLiveData(Single.defer(OnlyOneAccountSource(model)))
    }
}
