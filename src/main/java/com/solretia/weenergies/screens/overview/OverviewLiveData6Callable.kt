/*
 * call() yields the model's paymentActionState after casting it to OverviewViewModel;
 * Flowable.defer invokes this at subscription, so a ClassCastException from another model type
 * surfaces then, not at construction.
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.uimodels.BillPaymentActionState
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

public class OverviewLiveData6Callable(private val model: BaseViewModel<*>) : Callable<Publisher<out Either<UIError, BillPaymentActionState>>> {
  override fun call(): Publisher<out Either<UIError, BillPaymentActionState>> = (model as OverviewViewModel).paymentActionState

}
