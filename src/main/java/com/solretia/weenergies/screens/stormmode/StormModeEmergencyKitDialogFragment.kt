/*
 * Shows the emergency kit dialog from its layout, with a positive action button that dismisses it.
 */
package com.solretia.weenergies.screens.stormmode

import androidx.fragment.app.Fragment

import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmDialogFragment
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.databinding.EmergencyKitDialogFragmentBinding

class StormModeEmergencyKitDialogFragment : BaseMvvmDialogFragment() {

    override val layoutResourceId: Int
        get() = R.layout.emergency_kit_dialog_fragment

    /**
     * requireView throws if no fragment view exists yet, so the binding can only be read once the
     * view has been created, as in setViewBindings.
     */
    override val binding: EmergencyKitDialogFragmentBinding by FragmentViewBindingProperty { _: Fragment ->
        EmergencyKitDialogFragmentBinding.bind(requireView())
    }

    override fun setViewBindings() {
        super.setViewBindings()

        binding.positiveAction.setOnClickListener { onCancel() }
    }

    private fun onCancel() {
        dismiss()
    }
}
