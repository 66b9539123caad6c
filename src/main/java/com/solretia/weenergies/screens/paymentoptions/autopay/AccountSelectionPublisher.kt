/*
 * Reads showAutopayAccountSelectionScreen from a ManageAutopayAccountsViewModel.Navigator and
 * returns the navigator's own publisher, so each emitted item is either a UIError or a String.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import arrow.core.Either

import com.solretia.weenergies.base.UIError

import org.reactivestreams.Publisher

object AccountSelectionPublisher :
    (ManageAutopayAccountsViewModel.Navigator) -> Publisher<Either<UIError, String>> {
    override fun invoke(navigator: ManageAutopayAccountsViewModel.Navigator): Publisher<Either<UIError, String>> =
        navigator.showAutopayAccountSelectionScreen
}
