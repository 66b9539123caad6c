/*
 * Callback that forwards each invocation to the budget-billing click handler of the fragment's
 * view model, read at call time.
 */
package com.solretia.weenergies.screens.settings.account

internal class BudgetBillingAction(private val fragment: AccountPreferencesFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.onBudgetBillingClick()
    }
}
