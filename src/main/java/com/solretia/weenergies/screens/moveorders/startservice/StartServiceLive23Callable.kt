/*
 * Supplies the socialSecurityOrTaxIdErrorVisibility stream of a StartServiceViewModel, whose items
 * are Either a UIError or a Boolean that shows or hides that error.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

internal class StartServiceLive23Callable(
    private val model: BaseViewModel<*>
): Callable<Publisher<out Either<UIError, Boolean>>> {

    override fun call(): Publisher<out Either<UIError, Boolean>> {
        // Any model that is not a StartServiceViewModel makes this cast throw ClassCastException,
        // which subscribers see as an error through defer.
        return (model as StartServiceViewModel).socialSecurityOrTaxIdErrorVisibility
    }
}
