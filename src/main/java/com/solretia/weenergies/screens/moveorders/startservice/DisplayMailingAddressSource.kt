/*
 * Returns the view model's mailing-address stream each time call runs, and each item is either a
 * UIError or a StringResource to show.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.StringResource

import java.util.concurrent.Callable

import org.reactivestreams.Publisher

class DisplayMailingAddressSource(private val model: BaseViewModel<*>) : Callable<Publisher<Either<UIError, StringResource>>> {
    /**
     * The cast throws ClassCastException when model is not a StartServiceViewModel.
     */
    override fun call(): Publisher<Either<UIError, StringResource>> = (model as StartServiceViewModel).displayMailingAddress
}
