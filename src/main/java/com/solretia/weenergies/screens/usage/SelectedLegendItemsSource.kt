/*
 * Hands the selected legend items publisher to Flowable.defer, which calls call per subscription.
 * A successful item may carry a null list, not just an empty one, and the model must be an
 * EnergyChartViewModel.
 */
package com.solretia.weenergies.screens.usage

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.screens.billdetails.UiUsageLegendItem
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

class SelectedLegendItemsSource(private val model: BaseViewModel<*>)
    : Callable<Publisher<out Either<UIError, List<UiUsageLegendItem>?>>> {
    override fun call(): Publisher<out Either<UIError, List<UiUsageLegendItem>?>> {
        return (model as EnergyChartViewModel).selectedUsageLegendItems
    }
}
