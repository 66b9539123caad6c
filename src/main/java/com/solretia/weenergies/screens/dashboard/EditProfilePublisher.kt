/*
 * Function object that takes a dashboard Navigator and returns its editProfile publisher, which
 * emits either a UIError or Unit.
 */
package com.solretia.weenergies.screens.dashboard

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import org.reactivestreams.Publisher

internal object EditProfilePublisher : (DashboardViewModel.Navigator) -> Publisher<Either<UIError, Unit>> {
    override fun invoke(navigator: DashboardViewModel.Navigator): Publisher<Either<UIError, Unit>> =
        navigator.editProfile
}
