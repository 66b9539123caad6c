/*
 * Callback that forwards each invocation to the view model's saveOnConfirm, reading the fragment's
 * view model at call time.
 */
package com.solretia.weenergies.screens.settings.account

internal class SaveOnConfirmAction(private val fragment: AccountPreferencesFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.saveOnConfirm()
    }
}
