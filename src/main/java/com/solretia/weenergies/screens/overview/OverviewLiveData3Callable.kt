/*
 * call() returns the model's accountStatus publisher after casting to OverviewViewModel;
 * Flowable.defer runs this on every subscription, rereading the property each time, and a
 * mismatched model throws ClassCastException.
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.uimodels.AccountStatusListItem
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

public class OverviewLiveData3Callable(private val model: BaseViewModel<*>) : Callable<Publisher<out Either<UIError, List<AccountStatusListItem>>>> {
  override fun call(): Publisher<out Either<UIError, List<AccountStatusListItem>>> = (model as OverviewViewModel).accountStatus

}
