/*
 * Ignores its Unit argument and returns the view model's preference state as it stands at each
 * call.
 */
package com.solretia.weenergies.screens.settings.account

import kotlin.Unit

internal class CurrentPreferenceState(
    private val viewModel: AccountPreferencesViewModel
) : (Unit) -> AccountPreferencesState {

    override fun invoke(
        it: Unit
    ): AccountPreferencesState {
        return viewModel.accountPreferenceState
    }
}
