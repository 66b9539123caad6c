/*
 * Builds the visible contextual card for the UI from the card state and the selected account's
 * notification preferences.
 */
package com.solretia.weenergies.screens.overview

import com.solretia.weenergies.models.AccountPreference
import com.solretia.weenergies.models.ContextualCardState
import com.solretia.weenergies.models.NotificationType

internal object ContextualCardUiResultMapper : (ContextualCardState, List<AccountPreference>) -> UIVisibleContextualCard {
    override fun invoke(
        contextualCardState: ContextualCardState,
        selectedAccountPreferences: List<AccountPreference>
    ): UIVisibleContextualCard {
        // The flag is true when at least one preference has the scheduled usage summary type, so
        // an empty list gives false.
        return contextualCardState.getForUI(
            selectedAccountPreferences.any { it.type == NotificationType.SCHEDULED_USAGE_SUMMARY }
        )
    }
}
