/*
 * Has the navigator selector's function shape, but the Boolean stream comes from the view model.
 */
package com.solretia.weenergies.screens.stormmode

import arrow.core.Either

import com.solretia.weenergies.base.UIError

import org.reactivestreams.Publisher

internal class StatusContainerVisibleSelector(
    private val viewModel: StormModeViewModel
) : (StormModeViewModel.Navigator) -> Publisher<Either<UIError, Boolean>> {
    override fun invoke(navigator: StormModeViewModel.Navigator): Publisher<Either<UIError, Boolean>> {
        // Returns viewModel.isStatusContainerVisible from the constructor-held view model,
        // whatever navigator is passed.
        return viewModel.isStatusContainerVisible
    }
}
