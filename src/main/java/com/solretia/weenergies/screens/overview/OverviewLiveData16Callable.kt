/*
 * call() hands Flowable.defer the model's showUIDisconnectionDialogCard publisher; the unchecked
 * cast means a model that is not an OverviewViewModel fails with ClassCastException at
 * subscription time.
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

public class OverviewLiveData16Callable(private val model: BaseViewModel<*>) : Callable<Publisher<out Either<UIError, UIDisconnectionDialog>>> {
  override fun call(): Publisher<out Either<UIError, UIDisconnectionDialog>> = (model as OverviewViewModel).showUIDisconnectionDialogCard

}
