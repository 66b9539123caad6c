/*
 * Function object that selects the callSupportNumberDialog publisher from an
 * AccountNicknameViewModel.Navigator. Each element is either a UIError or Unit, which serves only
 * as a signal.
 */
package com.solretia.weenergies.screens.onboarding.addaccount

import arrow.core.Either

import com.solretia.weenergies.base.UIError

import kotlin.Unit

import org.reactivestreams.Publisher

internal object CallSupportNumberDialogSelector : (AccountNicknameViewModel.Navigator) -> Publisher<Either<UIError, Unit>> {
    override fun invoke(navigator: AccountNicknameViewModel.Navigator): Publisher<Either<UIError, Unit>> =
        navigator.callSupportNumberDialog
}
