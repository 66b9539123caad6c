/*
 * Callback that forwards each invocation to the view model's showNicknameScreen, reading the
 * fragment's view model at call time.
 */
package com.solretia.weenergies.screens.settings.account

internal class NicknameScreenAction(private val fragment: AccountPreferencesFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.showNicknameScreen()
    }
}
