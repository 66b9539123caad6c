/*
 * Returns the addBankAccount publisher of an AutopayAccountSelectionViewModel.Navigator, whose
 * items are either a UIError or Unit, so it can be passed where a function is expected.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import arrow.core.Either

import com.solretia.weenergies.base.UIError

import org.reactivestreams.Publisher

object AddBankAccountPublisher: (AutopayAccountSelectionViewModel.Navigator) -> Publisher<Either<UIError, Unit>> {
    override fun invoke(navigator: AutopayAccountSelectionViewModel.Navigator): Publisher<Either<UIError, Unit>> = navigator.addBankAccount
}
