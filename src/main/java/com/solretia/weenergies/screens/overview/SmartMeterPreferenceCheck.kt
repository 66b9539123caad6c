/*
 * Returns true when any preference in the list has the scheduled usage summary type, and false for
 * an empty list.
 */
package com.solretia.weenergies.screens.overview

import com.solretia.weenergies.models.AccountPreference
import com.solretia.weenergies.models.NotificationType

internal object SmartMeterPreferenceCheck : (List<AccountPreference>) -> Boolean {
    override fun invoke(it: List<AccountPreference>): Boolean {
        return it.any { it.type == NotificationType.SCHEDULED_USAGE_SUMMARY }
    }
}
