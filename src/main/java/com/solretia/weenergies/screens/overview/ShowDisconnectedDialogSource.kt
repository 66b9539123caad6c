/*
 * Maps an OverviewViewModel.Navigator to its showDisconnectedDialog publisher, which emits either
 * a UIDisconnectionDialog or a UIError.
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import org.reactivestreams.Publisher

internal object ShowDisconnectedDialogSource : (OverviewViewModel.Navigator) -> Publisher<Either<UIError, UIDisconnectionDialog>> {
    override fun invoke(navigator: OverviewViewModel.Navigator): Publisher<Either<UIError, UIDisconnectionDialog>> {
        return navigator.showDisconnectedDialog
    }
}
