/*
 * Fetches getPoCityText from the view model when invoked, emitting a UIError or a nullable
 * StringResource; a model that is not MoveServiceViewModel makes the cast throw.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.StringResource

import java.util.concurrent.Callable

import org.reactivestreams.Publisher

class PoCityTextPublisherCallable(private val model: BaseViewModel<*>): Callable<Publisher<out Either<UIError, StringResource?>>> {
    override fun call() = (model as MoveServiceViewModel).getPoCityText()
}
