/*
 * Hands the header publisher to Flowable.defer on each subscription. A successful item may still
 * hold a null BillHeader, so consumers must handle null, and the model must be an
 * EnergyChartViewModel.
 */
package com.solretia.weenergies.screens.usage

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.uimodels.BillHeader
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

class HeaderSource(private val model: BaseViewModel<*>)
    : Callable<Publisher<out Either<UIError, BillHeader?>>> {
    override fun call(): Publisher<out Either<UIError, BillHeader?>> {
        return (model as EnergyChartViewModel).header
    }
}
