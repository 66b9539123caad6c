/*
 * Gives ResidentialRadioSelectedLive the view model's Boolean radio-selection stream, fetched only
 * at subscription through Flowable.defer, with errors as UIError.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError

import java.util.concurrent.Callable

import org.reactivestreams.Publisher

class ResidentialRadioSelectedSource(private val model: BaseViewModel<*>) : Callable<Publisher<Either<UIError, Boolean>>> {
    /**
     * The cast requires StartServiceViewModel, or ClassCastException is thrown.
     */
    override fun call(): Publisher<Either<UIError, Boolean>> = (model as StartServiceViewModel).residentialRadioSelected
}
