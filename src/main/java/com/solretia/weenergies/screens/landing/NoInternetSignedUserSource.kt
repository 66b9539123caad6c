/*
 * Stateless selector returning the Navigator's noInternetSignedUser Publisher, a stream of Either
 * values holding UIError or Unit.
 */
package com.solretia.weenergies.screens.landing

import arrow.core.Either

import com.solretia.weenergies.base.UIError

import kotlin.Unit

import org.reactivestreams.Publisher

object NoInternetSignedUserSource :
    Function1<LandingViewModel.Navigator, Publisher<Either<UIError, Unit>>> {
    override fun invoke(navigator: LandingViewModel.Navigator) =
        navigator.noInternetSignedUser
}
