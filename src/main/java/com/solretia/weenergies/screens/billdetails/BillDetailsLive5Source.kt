/*
 * Casts the given view model to BillDetailViewModel and returns its paymentActionState publisher;
 * this runs on each deferred subscription, and a model of another type throws ClassCastException.
 */
package com.solretia.weenergies.screens.billdetails

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.uimodels.BillPaymentActionState
import org.reactivestreams.Publisher
import java.util.concurrent.Callable

class BillDetailsLive5Source(private val model: BaseViewModel<*>) :
    Callable<Publisher<Either<UIError, BillPaymentActionState>>> {
    override fun call(): Publisher<Either<UIError, BillPaymentActionState>> =
        with(model as BillDetailViewModel) { paymentActionState }
}
