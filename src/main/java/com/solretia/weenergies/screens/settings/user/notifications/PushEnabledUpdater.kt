package com.solretia.weenergies.screens.settings.user.notifications

import com.solretia.weenergies.uimodels.UIPushContact

internal class PushEnabledUpdater(private val isEnabled: Boolean) :
    (UIPushContact?) -> UIPushContact? {
    /**
     * A null contact stays null. changedByUser is set even when isEnabled already had this value.
     */
    override fun invoke(contact: UIPushContact?): UIPushContact? {
        return contact?.copy(isEnabled = isEnabled, changedByUser = true)
    }
}
