/*
 * Decides the campaign card's visibility. It is VISIBLE only when the account is neither
 * disconnected nor gas-only and has at least one preference, and GONE otherwise.
 */
package com.solretia.weenergies.screens.outages

import android.view.View
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.AccountPreference

internal object CampaignVisibilityMapper : (Pair<Account, List<AccountPreference>>) -> Int {
    /**
     * An empty preference list hides the card even for an eligible account: connected, not
     * gas-only and zero preferences gives GONE.
     */
    override fun invoke(accountAndAccountPreferences: Pair<Account, List<AccountPreference>>) =
        if (accountAndAccountPreferences.first.run {
                isDisconnected.not() && isGasOnly.not()
            } && accountAndAccountPreferences.second.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
}
