/*
 * Selects the showUpdateConfirmedScreen publisher from an
 * AutopayAccountSelectionViewModel.Navigator rather than the enrollment navigator; its events
 * carry a UIError or a String.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import arrow.core.Either

import com.solretia.weenergies.base.UIError

import org.reactivestreams.Publisher

object ShowUpdateConfirmedScreen: (AutopayAccountSelectionViewModel.Navigator) -> Publisher<Either<UIError, String>> {
    override operator fun invoke(navigator: AutopayAccountSelectionViewModel.Navigator) = navigator.showUpdateConfirmedScreen
}
