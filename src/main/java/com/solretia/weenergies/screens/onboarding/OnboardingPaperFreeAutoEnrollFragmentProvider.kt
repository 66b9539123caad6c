/*
 * Each invoke yields a new OnboardingPaperFreeAutoEnrollFragment, after a read of the activity's
 * viewModel; nothing from the activity is handed to the fragment.
 */
package com.solretia.weenergies.screens.onboarding

import androidx.fragment.app.Fragment

import com.solretia.weenergies.screens.onboarding.notifications.OnboardingPaperFreeAutoEnrollFragment

internal class OnboardingPaperFreeAutoEnrollFragmentProvider(
    private val activity: OnboardingActivity
) : () -> Fragment {
    override fun invoke(): Fragment {
        activity.viewModel
        return OnboardingPaperFreeAutoEnrollFragment()
    }
}
