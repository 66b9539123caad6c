/*
 * Selects the resetScrollPosition publisher of an OverviewViewModel.Navigator; its Unit values
 * serve as bare signals.
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import org.reactivestreams.Publisher

/**
 * Navigation subscription system for this ViewModel/Fragment pair
 */
internal object ResetScrollPositionSource : (OverviewViewModel.Navigator) -> Publisher<Either<UIError, Unit>> {
    /**
     * The object holds no state, so the same instance can be used with any navigator.
     */
    override fun invoke(navigator: OverviewViewModel.Navigator): Publisher<Either<UIError, Unit>> {
        return navigator.resetScrollPosition
    }
}
