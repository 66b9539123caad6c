/*
 * Hands the chart state publisher to Flowable.defer, which calls call on each subscription. The
 * model must be an EnergyChartViewModel, because the cast is checked only at subscribe time.
 */
package com.solretia.weenergies.screens.usage

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.view.EnergyChartState
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

class ChartStateSource(private val model: BaseViewModel<*>)
    : Callable<Publisher<out Either<UIError, EnergyChartState>>> {
    override fun call(): Publisher<out Either<UIError, EnergyChartState>> {
        return (model as EnergyChartViewModel).chartState
    }
}
