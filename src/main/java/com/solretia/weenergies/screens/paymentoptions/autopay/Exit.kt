/*
 * Reads the exit publisher from an AutopayAccountSelectionViewModel.Navigator; its events are
 * Either values carrying a UIError or Unit.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import arrow.core.Either

import com.solretia.weenergies.base.UIError

import org.reactivestreams.Publisher

object Exit: (AutopayAccountSelectionViewModel.Navigator) -> Publisher<Either<UIError, Unit>> {
    override operator fun invoke(navigator: AutopayAccountSelectionViewModel.Navigator) = navigator.exit
}
