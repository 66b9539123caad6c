/*
 * Selects the submit publisher from an account-nickname navigator, so callers can pass the stream
 * lookup around as a plain function value.
 */
package com.solretia.weenergies.screens.onboarding

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.screens.onboarding.addaccount.AccountNicknameViewModel
import org.reactivestreams.Publisher

object AccountNicknameSubmitSource : (AccountNicknameViewModel.Navigator) -> Publisher<Either<UIError, Unit>> {
    override fun invoke(navigator: AccountNicknameViewModel.Navigator) = navigator.submit
}
