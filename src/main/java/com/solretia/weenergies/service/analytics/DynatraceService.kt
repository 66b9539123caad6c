/*
 * Implements the analytics user-properties hook for the Dynatrace agent, passing only the Azure ID
 * to Dynatrace as the user identity and ignoring every other property.
 */
package com.solretia.weenergies.service.analytics

import com.dynatrace.android.agent.Dynatrace

class DynatraceService : AnalyticsService {
    override fun setUserProperties(
        accountType: String?,
        premiseType: String?,
        brand: String?,
        outageNotificationsEnabled: Boolean?,
        billingAndPaymentNotificationsEnabled: Boolean?,
        thresholdLimitNotificationsEnabled: Boolean?,
        newsAndUpdatesNotificationsEnabled: Boolean?,
        usageNotificationsEnabled: Boolean?,
        paperFreeBillingStatus: AnalyticsConstants.PaperFreeStatus?,
        bankAccountLinked: Boolean?,
        creditCardLinked: Boolean?,
        googlePayLinked: Boolean?,
        zipCode: Int?,
        azureId: String?,
        stormModeEnabled: Boolean?
    ) {
        // A null azureId makes no Dynatrace call, so nothing is sent to the agent in that case.
        azureId?.let {
            Dynatrace.identifyUser(it)
        }
    }
}
