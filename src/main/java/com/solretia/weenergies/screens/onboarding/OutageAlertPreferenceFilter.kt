/*
 * A predicate that accepts a preference only when its notification type is exactly OUTAGE_ALERT
 * and rejects all others.
 */
package com.solretia.weenergies.screens.onboarding

import com.solretia.weenergies.models.AccountPreference
import com.solretia.weenergies.models.NotificationType

internal object OutageAlertPreferenceFilter : Function1<AccountPreference, Boolean> {

    override fun invoke(preference: AccountPreference): Boolean = preference.type == NotificationType.OUTAGE_ALERT

}
