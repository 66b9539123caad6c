/*
 * Selects the showPastDueDialog publisher of an OverviewViewModel.Navigator, whose Unit values
 * serve as bare signals.
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import org.reactivestreams.Publisher

/**
 * Navigation subscription system for this ViewModel/Fragment pair
 */
internal object ShowPastDueDialogSource : (OverviewViewModel.Navigator) -> Publisher<Either<UIError, Unit>> {
    /**
     * The object keeps no state, so one instance can be shared by every caller.
     */
    override fun invoke(navigator: OverviewViewModel.Navigator): Publisher<Either<UIError, Unit>> {
        return navigator.showPastDueDialog
    }
}
