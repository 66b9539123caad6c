/*
 * Selects the navigator's showCallCustomerService stream, where each success value is a Pair of
 * StringResource values and failures arrive as a UIError on the left of the Either.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.StringResource
import kotlin.Pair
import org.reactivestreams.Publisher

object CallCustomerServicePublisher :
    (StartServiceViewModel.Navigator) -> Publisher<Either<UIError, Pair<StringResource, StringResource>>> {
    override fun invoke(navigator: StartServiceViewModel.Navigator) =
        navigator.showCallCustomerService
}
