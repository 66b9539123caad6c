/*
 * Stateless selector that returns the navigator's launchViewBillPdfScreen stream, whose items are
 * either a UIError or Unit.
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import kotlin.Unit
import org.reactivestreams.Publisher

internal object LaunchViewBillPdfSelector: Function1<OverviewViewModel.Navigator, Publisher<Either<UIError, Unit>>> {
    override fun invoke(navigator: OverviewViewModel.Navigator): Publisher<Either<UIError, Unit>> {
        return navigator.launchViewBillPdfScreen
    }
}
