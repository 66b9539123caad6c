/*
 * Supplies the second moving-to address line stream from the view model when Flowable.defer
 * subscribes.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError

import java.util.concurrent.Callable

import org.reactivestreams.Publisher

class MoveServiceReviewLive8Callable(private val model: BaseViewModel<*>) : Callable<Publisher<Either<UIError, String>>> {
    /**
     * The cast throws ClassCastException unless model is a MoveServiceViewModel.
     */
    override fun call(): Publisher<Either<UIError, String>> = (model as MoveServiceViewModel).movingToAddressLine2Text
}
