/*
 * Has the same function shape as the navigator selectors, but supplies the view model's isGasOnly
 * stream.
 */
package com.solretia.weenergies.screens.stormmode

import arrow.core.Either

import com.solretia.weenergies.base.UIError

import org.reactivestreams.Publisher

internal class IsGasOnlySelector(
    private val viewModel: StormModeViewModel
) : (StormModeViewModel.Navigator) -> Publisher<Either<UIError, Boolean>> {
    /**
     * The result is the stream of the view model held at construction, whatever navigator is
     * passed.
     */
    override fun invoke(navigator: StormModeViewModel.Navigator): Publisher<Either<UIError, Boolean>> =
        viewModel.isGasOnly
}
