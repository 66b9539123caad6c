/*
 * Immutable ReportedOutage whose constructor parameters each override a parent property; the
 * restoration time, both status texts and the cause may be null.
 */
package com.solretia.weenergies.models

import org.threeten.bp.ZonedDateTime

data class ExternalReportedOutage(
        override val customersAffected: Int,
        override val outageStartTime: ZonedDateTime,
        override val lastUpdated: ZonedDateTime,
        override val estimatedRestorationTime: ZonedDateTime?,
        override val isGlobalErt: Boolean,
        override val statusShort: String?,
        override val statusLong: String?,
        override val cause: String?
) : ReportedOutage()
