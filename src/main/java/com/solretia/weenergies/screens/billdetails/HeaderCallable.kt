/*
 * Yields the header publisher of the given model when called, in the Callable shape that
 * Flowable.defer accepts; the cast to BillDetailViewModel happens at call time, not construction.
 */
package com.solretia.weenergies.screens.billdetails

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.uimodels.BillHeader
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

class HeaderCallable(val model: BaseViewModel<*>)
    : Callable<Publisher<out Either<UIError, BillHeader>>> by Callable<Publisher<out Either<UIError, BillHeader>>>({ (model as BillDetailViewModel).header })
