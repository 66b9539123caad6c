/*
 * Hands the tick marks publisher to Flowable.defer, which calls call on each subscription. Items
 * are either a UIError or a TickMarksInfo, and the model must be an EnergyChartViewModel.
 */
package com.solretia.weenergies.screens.usage

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.view.TickMarksInfo
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

class TickMarksSource(private val model: BaseViewModel<*>)
    : Callable<Publisher<out Either<UIError, TickMarksInfo>>> {
    override fun call(): Publisher<out Either<UIError, TickMarksInfo>> {
        return (model as EnergyChartViewModel).tickMarksInfo
    }
}
