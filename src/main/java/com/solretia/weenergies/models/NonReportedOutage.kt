package com.solretia.weenergies.models

/**
 * Object defining a non-reported outage
 */
object NonReportedOutage : Outage()
