/*
 * Callback that forwards each invocation to the service-choice click handler of the fragment's
 * view model, read at call time.
 */
package com.solretia.weenergies.screens.settings.account

internal class ServiceChoiceAction(private val fragment: AccountPreferencesFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.onServiceChoiceClick()
    }
}
