/*
 * Shows the profile deletion policy screen and forwards its two button taps to the
 * EditProfileViewModel that Kodein provides. setViewBindings stores the views and attaches the
 * listeners. onViewCreated then fills the policy text from a formatted string resource.
 */
package com.solretia.weenergies.screens.settings.user.profile

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.databinding.FragmentProfileDeletionPolicyBinding
import org.kodein.di.generic.instance

class ProfileDeletionPolicyFragment: BaseMvvmFragment() {

    override val layoutResourceId = R.layout.fragment_profile_deletion_policy

    override val binding by FragmentViewBindingProperty { FragmentProfileDeletionPolicyBinding.bind(it.requireView()) }

    override val viewModel by instance<EditProfileViewModel>()

    private lateinit var primaryButton: Button
    private lateinit var secondaryButton: Button

    private lateinit var policyText: TextView

    override fun setViewBindings() {
        super.setViewBindings()
        primaryButton = binding.primaryButton
        secondaryButton = binding.secondaryButton
        policyText = binding.policyText

        // Each tap is wrapped in throttle before it reaches the view model.
        primaryButton.setOnClickListener { throttle { viewModel.onPolicyAgreeButtonClick() } }
        secondaryButton.setOnClickListener { throttle { viewModel.onBackToSettingsButtonClick() } }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // policyText is lateinit, so reading it here throws unless setViewBindings has already
        // run; the regulator name is passed as the format argument, so the policy string needs a
        // matching placeholder.
        policyText.text = getString(
            R.string.profile_deletion_policy,
            getString(R.string.profile_deletion_policy_regulator_name)
        )
    }
}
