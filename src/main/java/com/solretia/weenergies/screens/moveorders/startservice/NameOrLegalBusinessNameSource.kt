/*
 * Lets NameOrLegalBusinessNameLive read the view model's nameOrLegalBusinessName stream lazily,
 * and each emission holds either a UIError or a String.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError

import java.util.concurrent.Callable

import org.reactivestreams.Publisher

class NameOrLegalBusinessNameSource(private val model: BaseViewModel<*>) : Callable<Publisher<Either<UIError, String>>> {
    /**
     * With any non-StartServiceViewModel model, the cast throws ClassCastException.
     */
    override fun call(): Publisher<Either<UIError, String>> = (model as StartServiceViewModel).nameOrLegalBusinessName
}
