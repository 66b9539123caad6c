/*
 * Supplies the account-status stream of a storm-mode view model to Flowable.defer, so the property
 * is read only when something subscribes.
 */
package com.solretia.weenergies.screens.stormmode

import arrow.core.Either
import arrow.core.Option
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.uimodels.AccountStatusListItem
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

class AccountStatusCallable<V : BaseViewModel<V>>(private val model: BaseViewModel<V>) :
    Callable<Publisher<out Either<UIError, Option<List<AccountStatusListItem>>>>> {
    /**
     * The model must be a StormModeViewModel, or the cast throws ClassCastException.
     */
    override fun call(): Publisher<out Either<UIError, Option<List<AccountStatusListItem>>>> {
        return (model as StormModeViewModel).accountStatus
    }
}
