/*
 * Stateless selector returning the Navigator's showCallCustomerServiceOnError stream, whose
 * success values carry a StringResource, usable wherever a Navigator-to-Publisher function is
 * expected.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.StringResource
import org.reactivestreams.Publisher

internal object MoveServiceShowCallCustomerOnErrorSource : (MoveServiceViewModel.Navigator)
-> Publisher<Either<UIError, StringResource>> {

    override fun invoke(navigator: MoveServiceViewModel.Navigator) = navigator.showCallCustomerServiceOnError
}
