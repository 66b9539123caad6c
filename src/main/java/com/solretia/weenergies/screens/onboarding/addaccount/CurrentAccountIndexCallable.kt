/*
 * Callable that casts the model to AccountNicknameViewModel and returns its currentAccountIndex
 * publisher, the same stream that AdapterCurrentAccountIndexCallable returns. The cast fails with
 * ClassCastException for any other model type.
 */
package com.solretia.weenergies.screens.onboarding.addaccount

import arrow.core.Either

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError

import java.util.concurrent.Callable

import org.reactivestreams.Publisher

class CurrentAccountIndexCallable<V : BaseViewModel<V>>(
    private val model: BaseViewModel<V>
) : Callable<Publisher<out Either<UIError, Int>>> {
    override fun call(): Publisher<out Either<UIError, Int>> =
        (model as AccountNicknameViewModel).currentAccountIndex
}
