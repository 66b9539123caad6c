/*
 * Data class that implements ReportedOutage's properties as constructor overrides; restoration
 * time, status texts and cause may be null, while the start and update times are non-null
 * threetenbp ZonedDateTime values.
 */
package com.solretia.weenergies.models

import org.threeten.bp.ZonedDateTime

data class UserReportedOutage(
    override val customersAffected: Int,
    override val outageStartTime: ZonedDateTime,
    override val lastUpdated: ZonedDateTime,
    override val estimatedRestorationTime: ZonedDateTime?,
    override val isGlobalErt: Boolean,

    override val statusShort: String?,
    override val statusLong: String?,
    override val cause: String?,

    ) : ReportedOutage()
