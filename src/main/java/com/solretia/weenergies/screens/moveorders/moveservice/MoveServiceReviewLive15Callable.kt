/*
 * Points a deferred Flowable at the view model's isAccountPaperFreeEnrolled stream of Boolean
 * results.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

class MoveServiceReviewLive15Callable(private val viewModel: BaseViewModel<*>) :
    Callable<Publisher<out Either<UIError, Boolean>>> {
    /**
     * A view model of any other type throws ClassCastException, which defer emits as an error.
     */
    override fun call() = (viewModel as MoveServiceViewModel).isAccountPaperFreeEnrolled
}
