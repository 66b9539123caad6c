/*
 * Casts the view model to BillDetailViewModel and returns its showPaymentOptionsDrawer publisher
 * on each deferred subscription; a model of another type throws ClassCastException.
 */
package com.solretia.weenergies.screens.billdetails

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import org.reactivestreams.Publisher
import java.util.concurrent.Callable

class BillDetailsLive9Source(private val model: BaseViewModel<*>) :
    Callable<Publisher<Either<UIError, Boolean>>> {
    override fun call(): Publisher<Either<UIError, Boolean>> =
        with(model as BillDetailViewModel) { showPaymentOptionsDrawer }
}
