/*
 * Callable that casts the model to AccountNicknameViewModel and returns its primaryButtonText
 * publisher, whose values are either a UIError or a StringResource. Because Flowable.defer wraps
 * it, the cast and lookup happen at subscription. Any other model type throws ClassCastException.
 */
package com.solretia.weenergies.screens.onboarding.addaccount

import arrow.core.Either

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.StringResource

import java.util.concurrent.Callable

import org.reactivestreams.Publisher

class PrimaryButtonTextCallable<V : BaseViewModel<V>>(
    private val model: BaseViewModel<V>
) : Callable<Publisher<out Either<UIError, StringResource>>> {
    override fun call(): Publisher<out Either<UIError, StringResource>> =
        (model as AccountNicknameViewModel).primaryButtonText
}
