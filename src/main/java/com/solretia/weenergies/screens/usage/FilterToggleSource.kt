/*
 * Hands the filter toggle publisher to Flowable.defer, which calls call per subscription. Each
 * item is either a UIError or the selected UsageServiceType, and the model must be an
 * EnergyChartViewModel.
 */
package com.solretia.weenergies.screens.usage

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.view.UsageServiceType
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

class FilterToggleSource(private val model: BaseViewModel<*>)
    : Callable<Publisher<out Either<UIError, UsageServiceType>>> {
    override fun call(): Publisher<out Either<UIError, UsageServiceType>> {
        return (model as EnergyChartViewModel).filterToggleSelection
    }
}
