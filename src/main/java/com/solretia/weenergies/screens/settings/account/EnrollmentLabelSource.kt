/*
 * Hands the view model's service-choice enrollment label stream to Flowable.defer at subscription
 * time; the cast throws ClassCastException unless the model is an AccountPreferencesViewModel.
 */
package com.solretia.weenergies.screens.settings.account

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import org.reactivestreams.Publisher
import java.util.concurrent.Callable

internal class EnrollmentLabelSource(private val model: BaseViewModel<*>) : Callable<Publisher<out Either<UIError, Int>>> {
    override fun call(): Publisher<out Either<UIError, Int>> {
        return (model as AccountPreferencesViewModel).serviceChoiceEnrollmentLabel
    }
}
