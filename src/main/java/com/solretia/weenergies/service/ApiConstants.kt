/*
 * Shared constants; COMPANY_ID supplies the default CompanyId query value in service interfaces.
 */
package com.solretia.weenergies.service

object ApiConstants {
    const val COMPANY_ID = "35"
    const val POWER_OUTAGE = "POUT"
}
