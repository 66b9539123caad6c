/*
 * Returns showUpdateConfirmedScreen from an AutopayAccountSelectionViewModel.Navigator unchanged,
 * so subscribers receive either a UIError or a String from it.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import arrow.core.Either

import com.solretia.weenergies.base.UIError

import org.reactivestreams.Publisher

object UpdateConfirmedPublisher: (AutopayAccountSelectionViewModel.Navigator) -> Publisher<Either<UIError, String>> {
    override fun invoke(navigator: AutopayAccountSelectionViewModel.Navigator): Publisher<Either<UIError, String>> = navigator.showUpdateConfirmedScreen
}
