/*
 * Shows a prompt screen whose content comes from the shared AccountSetupViewModel, and whose
 * primary button submits the missing last four digits through that view model. setViewBindings
 * wires the button to a throttled submit and pads the toolbar and button for edge-to-edge display.
 * onViewCreated subscribes to the prompt parameter stream, decorating the screen on success and
 * reporting errors otherwise.
 */
package com.solretia.weenergies.screens.onboarding.addaccount

import android.os.Bundle
import android.view.View
import android.widget.Button
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.BasePromptScreenBinding
import com.solretia.weenergies.utils.PromptScreenViewDecorator
import com.solretia.weenergies.utils.StatusBarStyle
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import org.kodein.di.generic.instance

class LastFourMissingFragment : BaseMvvmFragment() {
    override val layoutResourceId = R.layout.base_prompt_screen
    override val statusBarStyle
            get() = StatusBarStyle.LIGHT

    override val binding by viewBinding(BasePromptScreenBinding::bind)

    private val accountSetupViewModel: AccountSetupViewModel by instance()
    private val promptScreenDecorator = PromptScreenViewDecorator(this)

    /**
     * Assigned in setViewBindings; reading it before that call throws.
     */
    private lateinit var primaryCta: Button

    override fun setViewBindings() {
        super.setViewBindings()

        primaryCta = binding.primaryCta
        primaryCta.setOnClickListener { onButtonClick() }

        toolbar?.adaptTopViewToEdgeToEdge()

        primaryCta.adaptBottomViewToEdgeToEdge()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(accountSetupViewModel) {
            live("Last four missing prompt parameters") { lastFourMissingPromptScreenParameters }
                .subscribe {
                    // On Right, the toolbar's back arrow is wired before the parameters are
                    // applied; on Left the UIError goes to onErrorSubmitted.
                    when (it) {
                        is Either.Right -> promptScreenDecorator
                            .apply {
                                toolbar.setNavigationOnClickListener {
                                    // Delegates to the activity's dispatcher so registered back
                                    // callbacks run as they would for the system back.
                                    requireActivity().onBackPressedDispatcher.onBackPressed()
                                }
                            }
                            .setParameters(it.b)
                        is Either.Left -> onErrorSubmitted(it.a)
                    }
                }
        }
    }

    private fun onButtonClick() {
        throttle {
            accountSetupViewModel.onSubmitMissingLastFour()
        }
    }
}
