/*
 * Picks the navigator's showCallCustomerServiceFragment publisher, whose items are either a
 * UIError or a StringResource, so callers can name this navigation stream as a function value.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.StringResource
import org.reactivestreams.Publisher

object ShowCallCustomerServiceFragmentSelector : (StopServiceViewModel.Navigator) -> Publisher<Either<UIError, StringResource>> {
    override operator fun invoke(navigator: StopServiceViewModel.Navigator) =
        navigator.showCallCustomerServiceFragment
}
