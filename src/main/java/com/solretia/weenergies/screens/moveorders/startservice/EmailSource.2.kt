package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError

import java.util.concurrent.Callable

import org.reactivestreams.Publisher

internal class EmailSource(val viewModel: BaseViewModel<*>): Callable<Publisher<out Either<UIError,String>>> {
    /**
     * The cast throws ClassCastException for any view model other than StartServiceViewModel.
     */
    override fun call(): Publisher<out Either<UIError,String>>
            = (viewModel as StartServiceViewModel).email
}
