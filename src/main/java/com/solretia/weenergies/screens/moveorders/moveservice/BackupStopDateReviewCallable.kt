/*
 * Hands the view model's backupStopDateReview stream, of UIError or StringResource values, to a
 * deferred Flowable; the cast throws ClassCastException unless the model is a
 * MoveServiceViewModel.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.StringResource
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

class BackupStopDateReviewCallable(private val model: BaseViewModel<*>): Callable<Publisher<out Either<UIError, StringResource>>> {
  override fun call(): Publisher<out Either<UIError, StringResource>> {
    return (model as MoveServiceViewModel).backupStopDateReview
  }
}
