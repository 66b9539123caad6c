/*
 * Returns, each time call() runs, the backgroundImageResId stream of an OverviewViewModel,
 * carrying either a UIError or an Int.
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

internal class BackgroundImageResIdPublisher(viewModel: BaseViewModel<*>) :
    Callable<Publisher<out Either<UIError, Int>>> {

    private val viewModel = viewModel

    /**
     * The cast throws ClassCastException unless the view model passed in is an OverviewViewModel.
     */
    override fun call() = (viewModel as OverviewViewModel).backgroundImageResId
}
