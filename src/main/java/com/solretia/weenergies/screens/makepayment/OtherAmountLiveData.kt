/*
 * Each invoke builds a new MaybeLiveData over a deferred Maybe, so the view model's starting other
 * amount is read only when that data is subscribed.
 */
package com.solretia.weenergies.screens.makepayment

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.MaybeLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Maybe

internal class OtherAmountLiveData(private val model: BaseViewModel<*>)
    : () -> ReactiveLiveData<*> {
    override fun invoke(): ReactiveLiveData<*> {
        return MaybeLiveData(Maybe.defer(OtherAmountInitialValueCallable(model)))
    }
}
