package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError

import java.util.concurrent.Callable

import org.reactivestreams.Publisher

internal class MiOrPrimaryContactNameSource(val viewModel: BaseViewModel<*>): Callable<Publisher<out Either<UIError,String>>> {
    /**
     * Read lazily through defer; the cast throws unless viewModel is a StartServiceViewModel.
     */
    override fun call(): Publisher<out Either<UIError,String>>
        = (viewModel as StartServiceViewModel).miOrPrimaryContactName
}
