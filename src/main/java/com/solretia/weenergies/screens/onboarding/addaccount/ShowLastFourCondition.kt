package com.solretia.weenergies.screens.onboarding.addaccount

/**
 * Checks if we should show last four text field or not
 */
private class ShowLastFourCondition(
    private val taxIdNotNeeded: Boolean,
    private val taxId: String
) : (UiMode) -> Boolean {
    override fun invoke(it: UiMode): Boolean {
        // Shown only for an account-number mode when tax id is required and empty.
        return !taxIdNotNeeded && it is UiWithAccountNumber && taxId.isEmpty()
    }

}
