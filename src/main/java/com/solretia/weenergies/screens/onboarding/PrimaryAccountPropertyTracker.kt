package com.solretia.weenergies.screens.onboarding

import com.solretia.weenergies.models.Account

/**
 * Reports the primary account's contract type and zip code as analytics user properties.
 */
internal class PrimaryAccountPropertyTracker(
    private val viewModel: OnboardingViewModel
) : (Account) -> Unit {

    override fun invoke(account: Account) {
        // Missing or non-numeric zip codes are sent as null; leading zeros drop, so "02134"
        // becomes 2134.
        viewModel.analyticsReporter.setUserProperties(premiseType = account.contractTypeCode,
            zipCode = account.zipCode?.toIntOrNull())
    }

}
