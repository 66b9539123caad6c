/*
 * Hands out a StartServiceViewModel's backupStartDateReview publisher through the Callable
 * interface, so the property is read only when call runs.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

class BackupStartDateReviewCallable(private val model: BaseViewModel<*>) : Callable<Publisher<out Either<UIError, String>>> {

    /**
     * Throws ClassCastException if the held model is not a StartServiceViewModel.
     */
    override fun call(): Publisher<out Either<UIError, String>> =
        (model as StartServiceViewModel).backupStartDateReview
}
