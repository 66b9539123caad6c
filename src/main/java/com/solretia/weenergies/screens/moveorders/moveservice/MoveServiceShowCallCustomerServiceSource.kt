/*
 * Stateless selector returning the Navigator's showCallCustomerService stream, whose success
 * values carry a pair of StringResources, usable wherever a Navigator-to-Publisher function is
 * expected.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.StringResource
import org.reactivestreams.Publisher

internal object MoveServiceShowCallCustomerServiceSource : (MoveServiceViewModel.Navigator)
-> Publisher<Either<UIError, Pair<StringResource, StringResource>>> {
    override fun invoke(navigator: MoveServiceViewModel.Navigator) = navigator.showCallCustomerService
}
