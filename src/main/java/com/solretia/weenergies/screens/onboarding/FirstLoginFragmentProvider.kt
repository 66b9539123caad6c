/*
 * Supplies a new FirstLoginFragment on every invoke, after reading the activity's viewModel
 * property and discarding its value.
 */
package com.solretia.weenergies.screens.onboarding

import androidx.fragment.app.Fragment

import com.solretia.weenergies.screens.onboarding.addaccount.FirstLoginFragment

internal class FirstLoginFragmentProvider(
    private val activity: OnboardingActivity
) : () -> Fragment {
    override fun invoke(): Fragment {
        activity.viewModel
        return FirstLoginFragment()
    }
}
