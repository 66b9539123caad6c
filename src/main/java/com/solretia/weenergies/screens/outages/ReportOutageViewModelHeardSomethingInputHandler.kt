/*
 * Routes the answer to whether something was heard. YES opens the hazard screen through the view
 * model's navigator, and any other answer confirms an ALL_LIGHTS outage.
 */
package com.solretia.weenergies.screens.outages

import com.solretia.weenergies.base.uiModelUnit

class ReportOutageViewModelHeardSomethingInputHandler(private val model: ReportOutageViewModel) :
  (HearSomethingInputType) -> Unit {
  override fun invoke(input: HearSomethingInputType) = when (input) {
    HearSomethingInputType.YES -> model.navigator.showHazardScreen.onNext(uiModelUnit)
    else -> model.confirmOutageClick(ConfirmationReportType.ALL_LIGHTS)
  }
}
