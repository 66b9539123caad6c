/*
 * Hands StartServiceViewModel's accessInstructionsDrawerVisibility single to Single.defer, which
 * calls this at each subscription rather than at construction.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import io.reactivex.SingleSource
import java.util.concurrent.Callable

class AccessInstructionsDrawerVisibilityCallable(private val viewModel: BaseViewModel<*>) : Callable<SingleSource<out Either<UIError, Boolean>>> {
    override fun call(): SingleSource<out Either<UIError, Boolean>> {
        // Casts the base view model, so a view model of any other type throws ClassCastException
        // here.
        return (viewModel as StartServiceViewModel).accessInstructionsDrawerVisibility
    }
}
