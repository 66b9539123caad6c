/*
 * Stateless singleton Outage subtype that carries none of ReportedOutage's details.
 */
package com.solretia.weenergies.models

object RecentlyReportedOutage : Outage()
