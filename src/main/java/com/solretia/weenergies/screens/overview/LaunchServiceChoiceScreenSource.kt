/*
 * Picks the launchServiceChoiceScreen publisher out of an OverviewViewModel.Navigator; a Unit
 * value there serves as a bare signal.
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import org.reactivestreams.Publisher

/**
 * Navigation subscription system for this ViewModel/Fragment pair
 */
internal object LaunchServiceChoiceScreenSource : (OverviewViewModel.Navigator) -> Publisher<Either<UIError, Unit>> {
    /**
     * The object keeps no state, so one instance can be shared by all callers.
     */
    override fun invoke(navigator: OverviewViewModel.Navigator): Publisher<Either<UIError, Unit>> {
        return navigator.launchServiceChoiceScreen
    }
}
