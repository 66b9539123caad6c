package com.solretia.weenergies.screens.onboarding

import androidx.fragment.app.Fragment

import com.solretia.weenergies.screens.onboarding.addaccount.AccountNicknameFragment

internal class AccountNicknameFragmentProvider(
    private val activity: OnboardingActivity,
    private val customer: String
) : () -> Fragment {
    /**
     * The view model read is discarded; only its place before building the fragment matters.
     */
    override fun invoke(): Fragment {
        // Touches the activity's view model before the fragment is created
        activity.viewModel
        return AccountNicknameFragment.create(customer)
    }
}
