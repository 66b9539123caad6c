/*
 * Selects the bill history launch stream from a navigator, so code holding only this function can
 * reach it. Each emission is either a UIError or the parameters used to open the bill history
 * screen.
 */
package com.solretia.weenergies.screens.usage

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.screens.billdetails.history.BillHistoryActivity
import org.reactivestreams.Publisher

internal object LaunchBillHistorySelector
    : (EnergyChartViewModel.Navigator) -> Publisher<out Either<UIError, BillHistoryActivity.Parameters>> {
    override fun invoke(navigator: EnergyChartViewModel.Navigator)
            : Publisher<out Either<UIError, BillHistoryActivity.Parameters>> {
        return navigator.launchBillHistoryScreen
    }
}
