/*
 * Holds everything an outage overview card shows as string resources plus progress; only the
 * notification text and secondary button text may be null.
 */
package com.solretia.weenergies.uimodels

import com.solretia.weenergies.screens.overview.OutageProgress
import com.solretia.weenergies.utils.StringResource

data class UiOverviewOutageCard(
    val lastUpdate: StringResource,
    val estimatedRestorationTime: StringResource,
    val notificationText: StringResource?,
    val primaryButtonText: StringResource,
    val secondaryButtonText: StringResource?,
    val progress: OutageProgress,
)
