/*
 * Selects the addBankAccount publisher from an AutopayAccountSelectionViewModel.Navigator, so
 * callers can pick this navigation event by passing the object as a function.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import arrow.core.Either

import com.solretia.weenergies.base.UIError

import org.reactivestreams.Publisher

object AddBankAccount: (AutopayAccountSelectionViewModel.Navigator) -> Publisher<Either<UIError, Unit>> {
    override operator fun invoke(navigator: AutopayAccountSelectionViewModel.Navigator) = navigator.addBankAccount
}
