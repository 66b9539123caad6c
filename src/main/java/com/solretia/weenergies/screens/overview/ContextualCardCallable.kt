/*
 * Supplies the overview view model's contextual card stream on demand, as a Publisher of either a
 * UIError or a card that may be null.
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

class ContextualCardCallable(private val model: BaseViewModel<*>): Callable<Publisher<out Either<UIError, UIContextualCard?>>> {
    /**
     * The model must be an OverviewViewModel, or this cast throws ClassCastException when called.
     */
    override fun call(): Publisher<out Either<UIError, UIContextualCard?>> = (model as OverviewViewModel).contextualCardState
}
