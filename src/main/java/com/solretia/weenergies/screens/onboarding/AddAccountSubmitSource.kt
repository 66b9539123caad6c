/*
 * Maps an add-account navigator to its submit publisher; unlike the account-nickname submit,
 * success here carries a String instead of Unit.
 */
package com.solretia.weenergies.screens.onboarding

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.screens.onboarding.addaccount.Navigator
import org.reactivestreams.Publisher

object AddAccountSubmitSource : (Navigator) -> Publisher<Either<UIError, String>> {
    override fun invoke(navigator: Navigator) =
        navigator.submit
}
