/*
 * Returns the view model's service-choice visibility stream at subscription time for
 * Flowable.defer; the cast throws ClassCastException unless the model is an
 * AccountPreferencesViewModel.
 */
package com.solretia.weenergies.screens.settings.account

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import org.reactivestreams.Publisher
import java.util.concurrent.Callable

internal class ServiceChoiceVisibilitySecondSource(private val model: BaseViewModel<*>) :
    Callable<Publisher<out Either<UIError, Boolean>>> {

    override fun call(): Publisher<out Either<UIError, Boolean>> {
        return (model as AccountPreferencesViewModel).serviceChoiceVisibility
    }
}
