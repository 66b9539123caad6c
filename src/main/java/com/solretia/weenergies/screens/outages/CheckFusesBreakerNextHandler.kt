/*
 * Sends the answer to the breakers-and-fuses question on to the next step by emitting on one of
 * the view model's navigator streams.
 */
package com.solretia.weenergies.screens.outages

import com.solretia.weenergies.base.getUiModelSuccess

internal class CheckFusesBreakerNextHandler(
    private val model: ReportOutageViewModel
) : (CheckBreakersFusesInputType) -> Unit {
    override fun invoke(checkFusesBreakersType: CheckBreakersFusesInputType) {
        // YES emits on showConfirmationFragment and every other value emits on
        // showConfirmationOtherElectricProblemsFragment, and both carry
        // ConfirmationReportType.BRIGHT_DIM.
        when (checkFusesBreakersType) {
            CheckBreakersFusesInputType.YES -> {
                model.navigator.showConfirmationFragment.onNext(getUiModelSuccess(ConfirmationReportType.BRIGHT_DIM))
            }

            else -> {
                model.navigator.showConfirmationOtherElectricProblemsFragment.onNext(getUiModelSuccess(ConfirmationReportType.BRIGHT_DIM))
            }
        }
    }
}
