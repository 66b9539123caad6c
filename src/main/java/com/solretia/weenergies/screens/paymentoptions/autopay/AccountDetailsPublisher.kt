/*
 * Exposes the showAutopayAccountDetailsScreen stream of a ManageAutopayAccountsViewModel.Navigator
 * as a function value; the object holds no state and returns the navigator's own publisher.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import arrow.core.Either

import com.solretia.weenergies.base.UIError

import org.reactivestreams.Publisher

object AccountDetailsPublisher :
    (ManageAutopayAccountsViewModel.Navigator) -> Publisher<Either<UIError, Unit>> {
    override fun invoke(navigator: ManageAutopayAccountsViewModel.Navigator): Publisher<Either<UIError, Unit>> =
        navigator.showAutopayAccountDetailsScreen
}
