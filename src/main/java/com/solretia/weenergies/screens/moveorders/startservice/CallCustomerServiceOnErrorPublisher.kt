/*
 * Selects the navigator's showCallCustomerServiceOnError stream, whose success values carry a
 * StringResource instead of the Unit used by most publishers here.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.StringResource
import org.reactivestreams.Publisher

object CallCustomerServiceOnErrorPublisher :
    (StartServiceViewModel.Navigator) -> Publisher<Either<UIError, StringResource>> {
    override fun invoke(navigator: StartServiceViewModel.Navigator) =
        navigator.showCallCustomerServiceOnError
}
