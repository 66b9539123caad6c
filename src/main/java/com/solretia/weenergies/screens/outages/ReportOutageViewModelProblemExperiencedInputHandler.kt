/*
 * Routes the problem picked on the first outage question to its next step through the view model's
 * navigator subjects, or submits the outage directly.
 */
package com.solretia.weenergies.screens.outages

import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.base.uiModelUnit

class ReportOutageViewModelProblemExperiencedInputHandler(private val model: ReportOutageViewModel) :
  (QuestionInputType) -> Unit {
  override fun invoke(selectedProblem: QuestionInputType) {
    when {
      // Branch order matters here: the remote config check must come before the plain
      // ALL_LIGHTS_OUT case. Otherwise an all-lights outage would always go to the heard-something
      // screen, even with hazard reporting disabled.
      selectedProblem == QuestionInputType.ALL_LIGHTS_OUT && model.remoteConfigService.isDisableHazardReportingEnabled -> model.confirmOutageClick(
        ConfirmationReportType.ALL_LIGHTS
      )
      selectedProblem == QuestionInputType.ALL_LIGHTS_OUT -> model.navigator.showHeardSomething.onNext(uiModelUnit)
      // SOME_LIGHT_OUT and BRING_LIGHTS_SOME_ROOMS both show the fuses and breakers check, passing
      // PARTIAL or BRIGHT_DIM as the report type. Any other answer goes to other electric
      // problems.
      selectedProblem == QuestionInputType.SOME_LIGHT_OUT -> model.navigator.showCheckFusesBreakersFragment.onNext(
        ConfirmationReportType.PARTIAL.uiModelSuccess
      )
      selectedProblem == QuestionInputType.BRING_LIGHTS_SOME_ROOMS -> model.navigator.showCheckFusesBreakersFragment.onNext(
        ConfirmationReportType.BRIGHT_DIM.uiModelSuccess
      )
      else -> model.navigator.showConfirmationOtherElectricProblemsFragment.onNext(
        ConfirmationReportType.OTHER.uiModelSuccess
      )
    }
  }
}
