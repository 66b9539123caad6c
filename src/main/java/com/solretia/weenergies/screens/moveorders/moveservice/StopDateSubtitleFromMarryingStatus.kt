/*
 * Picks the stop-date screen subtitle from a MarryingStatus. When marryingEligible is true, the
 * subtitle uses the marrying date; otherwise it uses the view model's move-from address, line1
 * followed directly by line3.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import com.solretia.weenergies.R
import com.solretia.weenergies.models.MarryingStatus
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.fullDayAndAbbreviatedMonthFullYear

// Reads the view model's current moveFromAddress on each call
internal class StopDateSubtitleFromMarryingStatus(
  private val viewModel: MoveServiceViewModel
) : (MarryingStatus) -> StringResource {
  /**
   * A null marryingEligible goes to the address branch. A null marryingDate gives an empty date
   * argument.
   */
  override fun invoke(it: MarryingStatus): StringResource = when (it.marryingEligible) {
    true -> StringResource(
      R.string.stop_service_select_stop_date_marry_subtitle,
      arrayOf(it.marryingDate?.fullDayAndAbbreviatedMonthFullYear() ?: "")
    )
    else -> StringResource(
      R.string.stop_service_select_stop_date_default_subtitle_with_address,
      arrayOf(
        viewModel.moveFromAddress?.line1
          + viewModel.moveFromAddress?.line3
      )
    )
  }
}
