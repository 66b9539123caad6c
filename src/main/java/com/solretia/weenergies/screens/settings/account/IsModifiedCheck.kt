/*
 * Reports a modification whenever the saved and current preference states are not equal under
 * their equals method.
 */
package com.solretia.weenergies.screens.settings.account

internal object IsModifiedCheck : (AccountPreferencesState, AccountPreferencesState) -> Boolean {

    override fun invoke(
        savedPreferences: AccountPreferencesState,
        currentPreferences: AccountPreferencesState
    ): Boolean = savedPreferences != currentPreferences

}
