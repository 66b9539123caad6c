/*
 * Maps a first-login navigator to its next publisher, which emits Unit on success or a UIError on
 * failure.
 */
package com.solretia.weenergies.screens.onboarding

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.screens.onboarding.addaccount.FirstLoginViewModel
import org.reactivestreams.Publisher

object FirstLoginNextSource : (FirstLoginViewModel.Navigator) -> Publisher<Either<UIError, Unit>> {
    override fun invoke(navigator: FirstLoginViewModel.Navigator) = navigator.next
}
