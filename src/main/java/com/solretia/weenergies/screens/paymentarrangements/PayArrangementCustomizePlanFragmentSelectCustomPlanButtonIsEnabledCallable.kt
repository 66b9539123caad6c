/*
 * Supplies the Boolean stream that says whether the select custom plan button is enabled, taken
 * from the enrollment view model.
 */
package com.solretia.weenergies.screens.paymentarrangements

import arrow.core.Either

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError

import java.util.concurrent.Callable

import org.reactivestreams.Publisher

class PayArrangementCustomizePlanFragmentSelectCustomPlanButtonIsEnabledCallable(private val model: BaseViewModel<*>) :
    Callable<Publisher<out Either<UIError, Boolean>>> {
    /**
     * Throws ClassCastException when the model is any other BaseViewModel.
     */
    override fun call(): Publisher<out Either<UIError, Boolean>> =
        (model as PayArrangementEnrollmentViewModel).selectCustomPlanButtonIsEnabled
}
