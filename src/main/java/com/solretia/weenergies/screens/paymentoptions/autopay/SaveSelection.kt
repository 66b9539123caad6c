/*
 * Selects the saveSelection publisher from an AutopayAccountSelectionViewModel.Navigator; its
 * events carry either a UIError or a String rather than Unit.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import arrow.core.Either

import com.solretia.weenergies.base.UIError

import org.reactivestreams.Publisher

object SaveSelection: (AutopayAccountSelectionViewModel.Navigator) -> Publisher<Either<UIError, String>> {
    override operator fun invoke(navigator: AutopayAccountSelectionViewModel.Navigator) = navigator.saveSelection
}
