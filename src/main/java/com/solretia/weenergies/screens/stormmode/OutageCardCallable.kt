/*
 * Supplies the outage summary card stream of a storm-mode view model to Flowable.defer, either a
 * UIError or an OutageSummaryCard.
 */
package com.solretia.weenergies.screens.stormmode

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.uimodels.OutageSummaryCard
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

class OutageCardCallable<V : BaseViewModel<V>>(private val model: BaseViewModel<V>) :
    Callable<Publisher<out Either<UIError, OutageSummaryCard>>> {
    /**
     * A model that is not a StormModeViewModel makes the cast throw ClassCastException.
     */
    override fun call(): Publisher<out Either<UIError, OutageSummaryCard>> {
        return (model as StormModeViewModel).outageCard
    }
}
