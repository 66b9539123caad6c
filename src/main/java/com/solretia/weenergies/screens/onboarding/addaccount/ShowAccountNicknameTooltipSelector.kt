/*
 * Function object that selects the showAccountNicknameTooltip publisher from an
 * AccountNicknameViewModel.Navigator. As with CallSupportNumberDialogSelector, its Right values
 * carry Unit only as a signal.
 */
package com.solretia.weenergies.screens.onboarding.addaccount

import arrow.core.Either

import com.solretia.weenergies.base.UIError

import kotlin.Unit

import org.reactivestreams.Publisher

internal object ShowAccountNicknameTooltipSelector : (AccountNicknameViewModel.Navigator) -> Publisher<Either<UIError, Unit>> {
    override fun invoke(navigator: AccountNicknameViewModel.Navigator): Publisher<Either<UIError, Unit>> =
        navigator.showAccountNicknameTooltip
}
