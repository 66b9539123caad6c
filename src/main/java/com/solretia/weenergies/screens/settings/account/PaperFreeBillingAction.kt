/*
 * Callback that forwards each invocation to the paper-free billing click handler of the fragment's
 * view model, read at call time.
 */
package com.solretia.weenergies.screens.settings.account

internal class PaperFreeBillingAction(private val fragment: AccountPreferencesFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.onPaperFreeBillingClick()
    }
}
