/*
 * Shows the biometric sign-in setting and forwards each switch change to EditProfileViewModel.
 * setViewBindings caches the views. onViewCreated then fills the footer, wires the switch listener
 * and sets the new label, and it loads the stored choice into the switch last. The toolbar back
 * action goes to the same view model.
 */
package com.solretia.weenergies.screens.settings.user.profile

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.databinding.FragmentAccountBiometricsBinding
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import org.kodein.di.generic.instance

class BiometricsFragment : BaseMvvmFragment() {

    override val layoutResourceId: Int = R.layout.fragment_account_biometrics
    override val binding: FragmentAccountBiometricsBinding by FragmentViewBindingProperty {
        FragmentAccountBiometricsBinding.bind(it.requireView())
    }

    private val editProfileViewModel: EditProfileViewModel by instance()

    private lateinit var biometricsSwitch: SwitchCompat
    private lateinit var fingerprint: ImageView
    private lateinit var newLabel: ImageView
    private lateinit var biometricsFooter: TextView

    override fun setViewBindings() {
        super.setViewBindings()
        biometricsSwitch = binding.biometricsSignInSwitch
        fingerprint = binding.imgFingerprint
        biometricsFooter = binding.biometricsFooter
        newLabel = binding.imgNewLabel
        // With a null toolbar the adjustment is skipped.
        toolbar?.adaptTopViewToEdgeToEdge()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The footer's format argument is the short company name.
        biometricsFooter.text = getString(
            R.string.edit_account_biometrics_footer,
            getString(R.string.company_name_short)
        )

        // Resolves the color resource to a color int, then tints the fingerprint.
        fun iconFilter(colorRes: Int) {
            val biometrics = ContextCompat.getColor(requireContext(), colorRes)
            fingerprint.setColorFilter(biometrics)
        }

        // The listener ignores its arguments and reads isChecked, which already holds the new
        // state.
        biometricsSwitch.setOnCheckedChangeListener() { _, _ ->
            when (biometricsSwitch.isChecked) {
                true -> iconFilter(R.color.brand_primary)
                false -> iconFilter(R.color.lighter_gray)
            }

            editProfileViewModel.onSaveBiometricsClick(biometricsSwitch.isChecked)
        }

        // Show or hide new label
        newLabel.visibility = editProfileViewModel.validateNewLabelVisibility()

        // Set switch
        biometricsSwitch.isChecked = editProfileViewModel.isBiometricAuthSelected
    }

    override fun onToolbarNavigationClick() {
        editProfileViewModel.onBackPressed()
    }
}
