/*
 * Supplies the view model's emptyViewVisible publisher lazily, so a Flowable.defer built on it
 * reads the property only when subscribed.
 */
package com.solretia.weenergies.screens.billdetails

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

/**
 * The cast to BillDetailViewModel runs on each call, so any other BaseViewModel subtype fails with
 * ClassCastException there rather than at construction.
 */
class EmptyViewVisibleCallable(val model: BaseViewModel<*>)
    : Callable<Publisher<out Either<UIError, Boolean>>> by Callable<Publisher<out Either<UIError, Boolean>>>({ (model as BillDetailViewModel).emptyViewVisible })
