/*
 * Sealed Outage subtype whose implementations each supply the full report fields; its closed
 * hierarchy lets when-expressions over it be exhaustive.
 */
package com.solretia.weenergies.models

import org.threeten.bp.ZonedDateTime

sealed class ReportedOutage : Outage() {
    abstract val isGlobalErt: Boolean
    abstract val statusLong: String?
    abstract val statusShort: String?
    abstract val estimatedRestorationTime: ZonedDateTime?
    abstract val outageStartTime: ZonedDateTime
    abstract val customersAffected: Int
    abstract val lastUpdated: ZonedDateTime
    abstract val cause: String?
}
