/*
 * Points a deferred Flowable at the view model's backupStartDateReview stream, whose successes are
 * StringResource values rather than plain text.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.StringResource
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

class MoveServiceReviewLive13Callable(private val viewModel: BaseViewModel<*>) :
    Callable<Publisher<out Either<UIError, StringResource>>> {
    /**
     * A view model of any other type throws ClassCastException, which defer emits as an error.
     */
    override fun call() = (viewModel as MoveServiceViewModel).backupStartDateReview
}
