package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError

import java.util.concurrent.Callable

import org.reactivestreams.Publisher

internal class NameOrLegalBusinessNameSource(val viewModel: BaseViewModel<*>): Callable<Publisher<out Either<UIError,String>>> {
    /**
     * Left is a UIError, Right the name; any other view model type fails the cast.
     */
    override fun call(): Publisher<out Either<UIError,String>>
            = (viewModel as StartServiceViewModel).nameOrLegalBusinessName
}
