/*
 * Callable that casts the given view model to AccountNicknameViewModel and returns its
 * accountNicknameListItems publisher. As a Callable, Flowable.defer can postpone this lookup until
 * subscription. A model of any other type throws ClassCastException at that point.
 */
package com.solretia.weenergies.screens.onboarding.addaccount

import arrow.core.Either

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError

import java.util.concurrent.Callable

import org.reactivestreams.Publisher

class AccountNicknameListItemsCallable<V : BaseViewModel<V>>(
    private val model: BaseViewModel<V>
) : Callable<Publisher<out Either<UIError, List<AccountNicknameListItem>>>> {
    override fun call(): Publisher<out Either<UIError, List<AccountNicknameListItem>>> =
        (model as AccountNicknameViewModel).accountNicknameListItems
}
