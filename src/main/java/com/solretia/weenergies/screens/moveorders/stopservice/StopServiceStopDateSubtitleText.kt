/*
 * Chooses the marry subtitle with a formatted date when status is eligible, otherwise the default
 * subtitle.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import com.solretia.weenergies.R
import com.solretia.weenergies.models.MarryingStatus
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.fullDayAndAbbreviatedMonthFullYear

object StopServiceStopDateSubtitleText : (MarryingStatus) -> StringResource {
    override fun invoke(status: MarryingStatus) = if (status.marryingEligible) {
        StringResource(
            R.string.stop_service_select_stop_date_marry_subtitle,
            (status.marryingDate?.fullDayAndAbbreviatedMonthFullYear() ?: "")
        )
    } else {
        StringResource(R.string.stop_service_select_stop_date_default_subtitle)
    }
}
