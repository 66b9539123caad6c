/*
 * Picks the label for the outage question's button from the answered input type and a remote
 * config flag.
 */
package com.solretia.weenergies.screens.outages

import com.solretia.weenergies.R
import com.solretia.weenergies.utils.StringResource

class AllLightsOutButtonTextMapper(
    private val viewModel: ReportOutageViewModel
) : (QuestionInputType) -> StringResource {
    override fun invoke(type: QuestionInputType): StringResource {
        // Only ALL_LIGHTS_OUT with isDisableHazardReportingEnabled true gets the submit label;
        // every other type, or that flag false, shows next.
        return if (type == QuestionInputType.ALL_LIGHTS_OUT && viewModel.remoteConfigService.isDisableHazardReportingEnabled)
            StringResource(R.string.outage_submit_outage_button)
        else
            StringResource(R.string.next)
    }
}
