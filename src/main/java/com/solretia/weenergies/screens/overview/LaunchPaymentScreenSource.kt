/*
 * Picks the launchPaymentScreen publisher, which emits either a String or a UIError, out of an
 * OverviewViewModel.Navigator.
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import org.reactivestreams.Publisher

/**
 * Navigation subscription system for this ViewModel/Fragment pair
 */
internal object LaunchPaymentScreenSource : (OverviewViewModel.Navigator) -> Publisher<Either<UIError, String>> {
    /**
     * The object keeps no state, so one instance can be reused for every navigator.
     */
    override fun invoke(navigator: OverviewViewModel.Navigator): Publisher<Either<UIError, String>> {
        return navigator.launchPaymentScreen
    }
}
