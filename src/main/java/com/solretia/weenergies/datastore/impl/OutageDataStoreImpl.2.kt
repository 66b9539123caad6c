package com.solretia.weenergies.datastore.impl

import com.solretia.weenergies.models.ExternalReportedOutage
import com.solretia.weenergies.models.OutageIpModel
import com.solretia.weenergies.models.ReportedOutage
import com.solretia.weenergies.models.ResolvedExternallyReportedOutage
import com.solretia.weenergies.models.ResolvedUserReportedOutage
import com.solretia.weenergies.models.UserReportedOutage

/**
 * Picks one of four outage types from the user-reported and resolved flags; every branch passes
 * the same eight fields in the same order.
 */
private fun OutageIpModel.toReportedOutage(isUserReported: Boolean, isResolvedOutage: Boolean): ReportedOutage {
    return if (isUserReported && isResolvedOutage) {
        ResolvedUserReportedOutage(customersAffected,
            outageStartTime,
            lastUpdated,
            estimatedRestorationTime,
            isGlobalErt,
            statusShort,
            statusLong,
            cause
        )

    } else if (isUserReported && !isResolvedOutage) {
        UserReportedOutage(customersAffected,
            outageStartTime,
            lastUpdated,
            estimatedRestorationTime,
            isGlobalErt,
            statusShort,
            statusLong,
            cause
        )

    } else if (!isUserReported && isResolvedOutage) {
            ResolvedExternallyReportedOutage(customersAffected,
                outageStartTime,
                lastUpdated,
                estimatedRestorationTime,
                isGlobalErt,
                statusShort,
                statusLong,
                cause
            )

    } else if (!isUserReported && !isResolvedOutage) {
        ExternalReportedOutage(customersAffected,
            outageStartTime,
            lastUpdated,
            estimatedRestorationTime,
            isGlobalErt,
            statusShort,
            statusLong,
            cause
        )
    } else {
        // The four branches above cover every flag combination, so this is never reached; Kotlin
        // still needs an else for the if expression.
        throw IllegalStateException("OutageIpModel.toReportedOutage: This case should never happen")
    }
}
