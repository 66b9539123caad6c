/*
 * Combines the current contextual card with the selected account and its expiring flag. It
 * delegates entirely to the card's forAccount to get the card to show.
 */
package com.solretia.weenergies.screens.overview

import com.solretia.weenergies.models.Account

internal object ContextualCardStateCombiner
    : (UIContextualCard, Account, Boolean) -> UIContextualCard {
    override fun invoke(
        uiContextualCardState: UIContextualCard,
        selectedAccount: Account,
        expiring: Boolean
    ) = uiContextualCardState.forAccount(selectedAccount, expiring)
}
