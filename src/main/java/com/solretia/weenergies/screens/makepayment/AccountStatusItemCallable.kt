/*
 * Supplies the account status list publisher of a make-payment view model, reading the property
 * only when call runs, not when the object is built.
 */
package com.solretia.weenergies.screens.makepayment

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.uimodels.AccountStatusListItem
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

class AccountStatusItemCallable(private val model: BaseViewModel<*>) : Callable<Publisher<out Either<UIError, List<AccountStatusListItem>>>> {
    /**
     * The cast needs a MakePaymentViewModel; any other BaseViewModel subtype throws
     * ClassCastException at call time.
     */
    override fun call(): Publisher<out Either<UIError, List<AccountStatusListItem>>> = (model as MakePaymentViewModel).accountStatusItem
}
