/*
 * Returns the view model's Boolean? publisher for the Next button's enabled state, wrapped in
 * Either so a UIError can arrive instead; requires a MoveServiceViewModel.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError

import java.util.concurrent.Callable

import org.reactivestreams.Publisher

class MailingAddressNextButtonEnabledPublisherCallable(private val model: BaseViewModel<*>): Callable<Publisher<out Either<UIError, Boolean?>>> {
    override fun call() = (model as MoveServiceViewModel).getMailingAddressNextButtonEnabled()
}
