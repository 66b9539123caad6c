package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError

import java.util.concurrent.Callable

import org.reactivestreams.Publisher

internal class SocialSecurityOrTaxIdSource(val viewModel: BaseViewModel<*>): Callable<Publisher<out Either<UIError,String>>> {
    /**
     * Binds the WithHiddenNumbers stream; pointing this at another property changes what the
     * review shows.
     */
    override fun call(): Publisher<out Either<UIError,String>>
        = (viewModel as StartServiceViewModel).socialSecurityOrTaxIdWithHiddenNumbers
}
