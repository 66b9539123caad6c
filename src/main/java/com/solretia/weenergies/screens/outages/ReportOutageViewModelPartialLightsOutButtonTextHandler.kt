/*
 * Picks the label for the partial-lights-out button from the breakers or fuses answer and a remote
 * config flag.
 */
package com.solretia.weenergies.screens.outages

import com.solretia.weenergies.R
import com.solretia.weenergies.utils.StringResource

class ReportOutageViewModelPartialLightsOutButtonTextHandler(private val model: ReportOutageViewModel) :
    (CheckBreakersFusesInputType) -> StringResource {
  override fun invoke(answer: CheckBreakersFusesInputType) = when {
    // Only NO with hazard reporting disabled submits at once, so only then does the label read
    // submit. YES, or NO with the flag off, moves on and shows next.
    answer == CheckBreakersFusesInputType.NO && model.remoteConfigService.isDisableHazardReportingEnabled -> StringResource(
        R.string.outage_submit_outage_button
    )
    else -> StringResource(R.string.next)
  }
}
