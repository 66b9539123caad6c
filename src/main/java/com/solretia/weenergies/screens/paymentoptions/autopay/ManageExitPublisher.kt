/*
 * Returns the exit publisher of a ManageAutopayAccountsViewModel.Navigator unchanged, as a
 * function value whose items are either a UIError or Unit.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import arrow.core.Either

import com.solretia.weenergies.base.UIError

import org.reactivestreams.Publisher

object ManageExitPublisher :
    (ManageAutopayAccountsViewModel.Navigator) -> Publisher<Either<UIError, Unit>> {
    override fun invoke(navigator: ManageAutopayAccountsViewModel.Navigator): Publisher<Either<UIError, Unit>> =
        navigator.exit
}
