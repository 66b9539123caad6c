/*
 * A dialog offering an app tour. The positive button forwards to the dashboard view model and
 * closes the dialog, and skip only closes it. In onStart the dialog window is set to the screen
 * width minus a fixed margin, with a height that fits its content.
 */
package com.solretia.weenergies.view

import android.view.ViewGroup

import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmDialogFragment
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.databinding.AppTourDialogFragmentBinding
import com.solretia.weenergies.screens.dashboard.DashboardViewModel

import org.kodein.di.generic.instance

/**
 * Margin in dp, converted to pixels with the display density in onStart; at density 2.0 on a
 * 1080-pixel-wide screen the width is 1080 - 64 = 1016.
 */
private const val horizontalMargin = 32

class AppTourDialogFragment : BaseMvvmDialogFragment() {

    override val layoutResourceId: Int = R.layout.app_tour_dialog_fragment

    override val binding: AppTourDialogFragmentBinding by FragmentViewBindingProperty<AppTourDialogFragmentBinding> {
        AppTourDialogFragmentBinding.bind(requireView())
    }
    override val viewModel: DashboardViewModel by instance()

    override fun setViewBindings() {
        super.setViewBindings()

        binding.positiveAction.setOnClickListener { onGoToAppTour() }
        binding.skipTour.setOnClickListener { onSkip() }
    }

    private fun onSkip() {
        dismiss()
    }

    private fun onGoToAppTour() {
        throttle {
            viewModel.onGoToAppTourClicked()
        }
        // dismiss sits outside the throttle block, so the dialog closes on every click, including
        // clicks the throttle does not pass through.
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        dialog?.let {
            val width = resources.displayMetrics.run { widthPixels - (horizontalMargin * density).toInt() }
            // onStart runs after the dialog exists, and the code relies on its window being set at
            // that point.
            dialog.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
