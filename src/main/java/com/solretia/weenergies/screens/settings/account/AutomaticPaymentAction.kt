/*
 * Callback that forwards each invocation to the automatic-payment click handler of the fragment's
 * view model, read at call time.
 */
package com.solretia.weenergies.screens.settings.account

internal class AutomaticPaymentAction(private val fragment: AccountPreferencesFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.onAutomaticPaymentClick()
    }
}
