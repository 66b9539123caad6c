/*
 * Supplies LandingViewModel's announceForAccessibility publisher when called. The model must be a
 * LandingViewModel, because the cast fails for any other view model.
 */
package com.solretia.weenergies.screens.landing

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.StringResource
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

class AnnounceForAccessibilityCallable<V : BaseViewModel<V>>(private val model: BaseViewModel<V>) : Callable<Publisher<out Either<UIError, StringResource>>> {
    override fun call(): Publisher<out Either<UIError, StringResource>> {
        return (model as LandingViewModel).announceForAccessibility
    }
}
