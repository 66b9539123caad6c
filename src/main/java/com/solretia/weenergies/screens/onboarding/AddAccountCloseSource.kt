/*
 * Maps an add-account navigator to its close publisher, which emits Unit on success or a UIError
 * on failure.
 */
package com.solretia.weenergies.screens.onboarding

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.screens.onboarding.addaccount.Navigator
import org.reactivestreams.Publisher

object AddAccountCloseSource : (Navigator) -> Publisher<Either<UIError, Unit>> {
    override fun invoke(navigator: Navigator) = navigator.close
}
