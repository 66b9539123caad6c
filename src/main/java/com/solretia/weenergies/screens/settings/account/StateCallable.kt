/*
 * Supplies the whole AccountPreferencesState stream on demand, so that Flowable.defer reads the
 * view model's state only when a subscriber arrives.
 */
package com.solretia.weenergies.screens.settings.account

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

class StateCallable(private val viewModel: BaseViewModel<*>) :
    Callable<Publisher<Either<UIError, AccountPreferencesState>>> {
    /**
     * The cast throws ClassCastException unless the view model is an AccountPreferencesViewModel.
     */
    override fun call(): Publisher<Either<UIError, AccountPreferencesState>> =
        (viewModel as AccountPreferencesViewModel).state
}
