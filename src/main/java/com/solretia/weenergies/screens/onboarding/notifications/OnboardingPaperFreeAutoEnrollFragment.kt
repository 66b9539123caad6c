/*
 * Binds the paper-free onboarding layout to a view model taken from Kodein injection and wires its
 * one done button. setViewBindings calls super first, then stores the button and routes its clicks
 * through throttle to the view model's onDoneClicked. It also adjusts the toolbar and button for
 * edge-to-edge display.
 */
package com.solretia.weenergies.screens.onboarding.notifications

import android.view.View
import com.solretia.weenergies.R
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.databinding.OnboardingPaperFreeScreenBinding
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import org.kodein.di.generic.instance

class OnboardingPaperFreeAutoEnrollFragment : BaseNotificationPermissionFragment<OnboardingPaperFreeAutoEnrollViewModel>() {
    override val layoutResourceId: Int = R.layout.onboarding_paper_free_screen
    override val binding by FragmentViewBindingProperty { OnboardingPaperFreeScreenBinding.bind(it.requireView()) }
    override val viewModel: OnboardingPaperFreeAutoEnrollViewModel by instance()

    lateinit var primaryCta: View

    override fun setViewBindings() {
        super.setViewBindings()
        primaryCta = binding.primaryCtaDone
        primaryCta.setOnClickListener { onDoneClicked() }

        // The toolbar is nullable, so the top adjustment is skipped when there is none.
        toolbar?.adaptTopViewToEdgeToEdge()
        primaryCta.adaptBottomViewToEdgeToEdge()
    }

    private fun onDoneClicked() {
        throttle {
            viewModel.onDoneClicked()
        }
    }
}
