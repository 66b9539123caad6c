/*
 * Casts the given view model to BillDetailViewModel and returns its accountStatus publisher;
 * Flowable.defer calls this on each subscription, and a model of any other type throws
 * ClassCastException.
 */
package com.solretia.weenergies.screens.billdetails

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.uimodels.AccountStatusListItem
import org.reactivestreams.Publisher
import java.util.concurrent.Callable

class BillDetailsLive4Source(private val model: BaseViewModel<*>) :
    Callable<Publisher<Either<UIError, List<AccountStatusListItem>>>> {
    override fun call(): Publisher<Either<UIError, List<AccountStatusListItem>>> =
        with(model as BillDetailViewModel) { accountStatus }
}
