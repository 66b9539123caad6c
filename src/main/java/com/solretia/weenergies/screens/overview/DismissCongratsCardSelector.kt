/*
 * Stateless selector that returns the navigator's dismissCongratsCard stream, whose items are
 * either a UIError or Unit.
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import kotlin.Unit
import org.reactivestreams.Publisher

internal object DismissCongratsCardSelector: Function1<OverviewViewModel.Navigator, Publisher<Either<UIError, Unit>>> {
    override fun invoke(navigator: OverviewViewModel.Navigator): Publisher<Either<UIError, Unit>> {
        return navigator.dismissCongratsCard
    }
}
