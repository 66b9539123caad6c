/*
 * Supplies the paper-free visibility stream on demand, so that Flowable.defer reads the view model
 * property only when a subscriber arrives.
 */
package com.solretia.weenergies.screens.settings.account

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

class PaperFreeVisibilityCallable(private val viewModel: BaseViewModel<*>) :
    Callable<Publisher<Either<UIError, Boolean>>> {
    /**
     * The cast throws ClassCastException unless the view model is an AccountPreferencesViewModel.
     */
    override fun call(): Publisher<Either<UIError, Boolean>> =
        (viewModel as AccountPreferencesViewModel).paperFreeVisibility
}
