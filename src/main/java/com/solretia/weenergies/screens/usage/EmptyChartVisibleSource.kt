/*
 * Hands the empty-state visibility publisher to Flowable.defer for each subscription. Items are
 * either a UIError or a Boolean flag, and the model must be an EnergyChartViewModel.
 */
package com.solretia.weenergies.screens.usage

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

class EmptyChartVisibleSource(private val model: BaseViewModel<*>)
    : Callable<Publisher<out Either<UIError, Boolean>>> {
    override fun call(): Publisher<out Either<UIError, Boolean>> {
        return (model as EnergyChartViewModel).chartEmptyStateVisible
    }
}
