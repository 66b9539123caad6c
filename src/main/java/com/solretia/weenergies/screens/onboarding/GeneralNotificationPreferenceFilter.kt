/*
 * Classifies a preference by its notification type, so it can be used as a predicate on its own or
 * through GeneralNotificationExistsFilter.
 */
package com.solretia.weenergies.screens.onboarding

import com.solretia.weenergies.models.AccountPreference
import com.solretia.weenergies.models.NotificationType

// Matches every preference except usage summary, bill limit and outage alerts.
internal object GeneralNotificationPreferenceFilter : Function1<AccountPreference, Boolean> {

    /**
     * The else branch makes the result true for every type outside these three, including any type
     * that has no case of its own.
     */
    override fun invoke(preference: AccountPreference): Boolean = when (preference.type) {
        NotificationType.SCHEDULED_USAGE_SUMMARY,
        NotificationType.USAGE_THRESHOLD_DOLLAR_AMOUNT,
        NotificationType.OUTAGE_ALERT -> false
        else -> true
    }

}
