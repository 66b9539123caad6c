/*
 * Turns the model's bill payment action state into a ReactiveLiveData of Either<UIError,
 * BillPaymentActionState>: invoke() wraps Flowable.defer(OverviewLiveData6Callable(model)) in a
 * PublisherLiveData, deferring the lookup until a subscriber arrives and repeating it for each.
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.uimodels.BillPaymentActionState
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

public class OverviewLiveData6(private val model: BaseViewModel<*>) : Function0<ReactiveLiveData<Either<UIError, BillPaymentActionState>>> {
  override operator fun invoke(): ReactiveLiveData<Either<UIError, BillPaymentActionState>> = PublisherLiveData(Flowable.defer(OverviewLiveData6Callable(model)))
}
