/*
 * Supplies the view model's Boolean? visibility publisher for the PoBox city, state and zip code
 * error, or a UIError via Either; the model must be MoveServiceViewModel.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError

import java.util.concurrent.Callable

import org.reactivestreams.Publisher

class PoBoxCityStateZipCodeErrorVisibilityPublisherCallable(private val model: BaseViewModel<*>): Callable<Publisher<out Either<UIError, Boolean?>>> {
    override fun call() = (model as MoveServiceViewModel).getPoBoxCityStateZipCodeErrorVisibility()
}
