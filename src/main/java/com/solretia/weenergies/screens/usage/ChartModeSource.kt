/*
 * Hands the chart mode publisher to Flowable.defer, which calls call on each subscription. The
 * model given must be an EnergyChartViewModel, or the cast throws at subscribe time rather than at
 * construction.
 */
package com.solretia.weenergies.screens.usage

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.view.UsageChartMode
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

class ChartModeSource(private val model: BaseViewModel<*>)
    : Callable<Publisher<out Either<UIError, UsageChartMode>>> {
    override fun call(): Publisher<out Either<UIError, UsageChartMode>> {
        return (model as EnergyChartViewModel).chartMode
    }
}
