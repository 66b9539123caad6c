/*
 * Lists the four kinds of outage confirmation report, from ALL_LIGHTS to OTHER.
 */
package com.solretia.weenergies.screens.outages

enum class ConfirmationReportType {
    ALL_LIGHTS, PARTIAL, BRIGHT_DIM, OTHER
}
