/*
 * Stateless selector that returns the navigator's showScheduledForDisconnectionDialog stream,
 * whose items are either a UIError or a UIDisconnectionDialog to display.
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import org.reactivestreams.Publisher

internal object ShowScheduledForDisconnectionDialogSelector: Function1<OverviewViewModel.Navigator, Publisher<Either<UIError, UIDisconnectionDialog>>> {
    override fun invoke(navigator: OverviewViewModel.Navigator): Publisher<Either<UIError, UIDisconnectionDialog>> {
        return navigator.showScheduledForDisconnectionDialog
    }
}
