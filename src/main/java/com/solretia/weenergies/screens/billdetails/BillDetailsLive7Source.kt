/*
 * Casts the given view model to BillDetailViewModel and returns its billBreakdown publisher on
 * each deferred subscription; a model of any other type throws ClassCastException.
 */
package com.solretia.weenergies.screens.billdetails

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.uimodels.BillBreakdown
import org.reactivestreams.Publisher
import java.util.concurrent.Callable

class BillDetailsLive7Source(private val model: BaseViewModel<*>) :
    Callable<Publisher<Either<UIError, BillBreakdown>>> {
    override fun call(): Publisher<Either<UIError, BillBreakdown>> =
        with(model as BillDetailViewModel) { billBreakdown }
}
