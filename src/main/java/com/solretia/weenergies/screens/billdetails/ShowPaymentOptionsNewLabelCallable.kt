/*
 * Reads showPaymentOptionsNewLabel from the model each time call runs, returning a publisher of
 * Either values whose right side is a Boolean flag.
 */
package com.solretia.weenergies.screens.billdetails

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

class ShowPaymentOptionsNewLabelCallable(val model: BaseViewModel<*>)
    : Callable<Publisher<out Either<UIError, Boolean>>> by Callable<Publisher<out Either<UIError, Boolean>>>({ (model as BillDetailViewModel).showPaymentOptionsNewLabel })
