package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError

import java.util.concurrent.Callable

import org.reactivestreams.Publisher

internal class PhoneNumberSource(val viewModel: BaseViewModel<*>): Callable<Publisher<out Either<UIError,String>>> {
    /**
     * Left is a UIError, Right the phone string; the cast requires a StartServiceViewModel.
     */
    override fun call(): Publisher<out Either<UIError,String>>
            = (viewModel as StartServiceViewModel).phoneNumber
}
