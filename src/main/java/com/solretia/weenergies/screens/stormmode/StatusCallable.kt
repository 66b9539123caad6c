/*
 * Hands Flowable.defer the outage status stream of a storm-mode view model, either a UIError or an
 * OutageStatusUiModel.
 */
package com.solretia.weenergies.screens.stormmode

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.uimodels.OutageStatusUiModel
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

class StatusCallable<V : BaseViewModel<V>>(private val model: BaseViewModel<V>) :
    Callable<Publisher<out Either<UIError, OutageStatusUiModel>>> {
    /**
     * Throws ClassCastException unless the model is a StormModeViewModel.
     */
    override fun call(): Publisher<out Either<UIError, OutageStatusUiModel>> {
        return (model as StormModeViewModel).status
    }
}
