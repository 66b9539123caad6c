/*
 * Picks the selectStopDateError stream out of a StopServiceViewModel.Navigator. Unlike most
 * sibling sources, its values carry a Boolean, not Unit.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import org.reactivestreams.Publisher

object SelectStopDateErrorSource : (StopServiceViewModel.Navigator) -> Publisher<Either<UIError, Boolean>> {
    override fun invoke(navigator: StopServiceViewModel.Navigator) = navigator.selectStopDateError
}
