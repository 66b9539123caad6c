/*
 * Picks the showCallCustomerServiceOnError stream out of a StopServiceViewModel.Navigator. Its
 * values carry a StringResource, the same type that both call-customer fragment providers take.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.StringResource
import org.reactivestreams.Publisher

object ShowCallCustomerServiceOnErrorSource : (StopServiceViewModel.Navigator) -> Publisher<Either<UIError, StringResource>> {
    override fun invoke(navigator: StopServiceViewModel.Navigator) = navigator.showCallCustomerServiceOnError
}
