/*
 * Hands the empty-chart strings publisher to Flowable.defer, which calls call once per
 * subscription. Each item is either a UIError or the strings to show, and the model must be an
 * EnergyChartViewModel.
 */
package com.solretia.weenergies.screens.usage

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.screens.billdetails.EmptyChartStrings
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

class EmptyChartStringsSource(private val model: BaseViewModel<*>)
    : Callable<Publisher<out Either<UIError, EmptyChartStrings>>> {

    override fun call(): Publisher<out Either<UIError, EmptyChartStrings>> {
        return (model as EnergyChartViewModel).chartEmptyStateStrings
    }
}
