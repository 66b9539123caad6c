/*
 * Routes the answer to whether breakers or fuses were checked during a partial outage.
 */
package com.solretia.weenergies.screens.outages

import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.base.uiModelUnit

class ReportOutageViewModelSomeLightsAreOutInputHandler(private val model: ReportOutageViewModel) :
  (CheckBreakersFusesInputType) -> Unit {
  override fun invoke(checkFusesBreakersType: CheckBreakersFusesInputType) {
    when {
      // YES goes straight to the confirmation screen with a PARTIAL report.
      checkFusesBreakersType == CheckBreakersFusesInputType.YES -> model.navigator.showConfirmationFragment.onNext(
        ConfirmationReportType.PARTIAL.uiModelSuccess
      )
      // NO submits a PARTIAL report at once when hazard reporting is disabled. NO with the flag
      // off, or any other answer, opens the heard-something screen.
      checkFusesBreakersType == CheckBreakersFusesInputType.NO && model.remoteConfigService.isDisableHazardReportingEnabled -> model.confirmOutageClick(
        ConfirmationReportType.PARTIAL
      )
      else -> model.navigator.showHeardSomething.onNext(uiModelUnit)
    }
  }
}
