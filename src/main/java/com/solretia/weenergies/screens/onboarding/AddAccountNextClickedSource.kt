/*
 * Maps an add-account navigator to its nextClicked publisher, which emits a String on success or a
 * UIError on failure.
 */
package com.solretia.weenergies.screens.onboarding

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.screens.onboarding.addaccount.Navigator
import org.reactivestreams.Publisher

object AddAccountNextClickedSource : (Navigator) -> Publisher<Either<UIError, String>> {
    override fun invoke(navigator: Navigator) = navigator.nextClicked
}
