package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError

import java.util.concurrent.Callable

import org.reactivestreams.Publisher

internal class ResidentialRadioSelectedSource(val viewModel: BaseViewModel<*>): Callable<Publisher<out Either<UIError,Boolean>>> {
    /**
     * Emits either a UIError or a Boolean; throws ClassCastException unless viewModel is a
     * StartServiceViewModel.
     */
    override fun call(): Publisher<out Either<UIError,Boolean>>
        = (viewModel as StartServiceViewModel).residentialRadioSelected
}
