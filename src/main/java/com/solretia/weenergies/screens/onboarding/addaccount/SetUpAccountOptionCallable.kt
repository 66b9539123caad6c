/*
 * Callable that, unlike its neighbours, casts the model to OnboardingViewModel and returns its
 * setUpAccountOption publisher, which emits either a UIError or an optional Account. The model
 * passed in must be the onboarding view model. Otherwise the call throws ClassCastException when
 * Flowable.defer subscribes.
 */
package com.solretia.weenergies.screens.onboarding.addaccount

import arrow.core.Either
import arrow.core.Option

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.screens.onboarding.OnboardingViewModel

import java.util.concurrent.Callable

import org.reactivestreams.Publisher

class SetUpAccountOptionCallable<V : BaseViewModel<V>>(
    private val model: BaseViewModel<V>
) : Callable<Publisher<out Either<UIError, Option<Account>>>> {
    override fun call(): Publisher<out Either<UIError, Option<Account>>> =
        (model as OnboardingViewModel).setUpAccountOption
}
