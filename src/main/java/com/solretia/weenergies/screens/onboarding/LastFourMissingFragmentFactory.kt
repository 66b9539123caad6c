package com.solretia.weenergies.screens.onboarding

import androidx.fragment.app.Fragment
import com.solretia.weenergies.screens.onboarding.addaccount.LastFourMissingFragment

/**
 * Makes a new fragment on every call; the activity serves only that read.
 */
class LastFourMissingFragmentFactory(
    private val activity: OnboardingActivity
) : () -> Fragment {
    override fun invoke(): Fragment {
        // The view model is read here but not handed to the fragment.
        activity.viewModel
        return LastFourMissingFragment()
    }
}
