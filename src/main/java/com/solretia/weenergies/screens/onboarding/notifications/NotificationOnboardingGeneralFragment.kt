/*
 * Shows the notification-onboarding prompt screen and records the user's choice for general
 * notifications through the view model. setViewBindings assigns the two call-to-action views,
 * wires their clicks and adjusts the toolbar and primary button for edge-to-edge layout. After the
 * view is created, the screen parameters are read from the view model. Successful parameters go to
 * PromptScreenViewDecorator, and errors go to onErrorSubmitted.
 */
package com.solretia.weenergies.screens.onboarding.notifications

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.databinding.BasePromptScreenBinding
import com.solretia.weenergies.utils.PromptScreenViewDecorator
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.livedata.SingleLiveData
import io.reactivex.Single
import org.kodein.di.generic.instance

class NotificationOnboardingGeneralFragment : BaseNotificationPermissionFragment<NotificationOnboardingGeneralViewModel>() {
    override val viewModel: NotificationOnboardingGeneralViewModel by instance()

    override val layoutResourceId: Int = R.layout.base_prompt_screen
    override val binding: BasePromptScreenBinding by FragmentViewBindingProperty { _: Fragment ->
        BasePromptScreenBinding.bind(requireView())
    }

    /**
     * Both buttons are assigned only in setViewBindings, so reading them before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var primaryCta: View
    lateinit var secondaryCta: View

    private val promptScreenDecorator = PromptScreenViewDecorator(this)

    override fun setViewBindings() {
        super.setViewBindings()
        primaryCta = binding.primaryCta
        secondaryCta = binding.secondaryCta
        primaryCta.setOnClickListener { onPositiveClick() }
        secondaryCta.setOnClickListener { onNegativeClick() }
        toolbar?.adaptTopViewToEdgeToEdge()
        primaryCta.adaptBottomViewToEdgeToEdge()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lambda below captures this local copy of the delegated view model instead of reading
        // the property each time.
        val viewModel = viewModel
        // The live data is kept in the view model under this key and created only once
        @Suppress("UNCHECKED_CAST")
        val promptScreenParameters = viewModel.getOrPut("Prompt screen parameters") {
            // Single.defer waits until subscription to read promptScreenParameters, so the Single
            // is not built when the live data is created.
            SingleLiveData(Single.defer { viewModel.promptScreenParameters })
        } as SingleLiveData<Either<UIError, PromptScreenViewDecorator.Parameters>>
        promptScreenParameters.subscribe { result ->
            when (result) {
                is Either.Right -> promptScreenDecorator.setParameters(result.b)
                is Either.Left -> onErrorSubmitted(result.a)
            }
        }
    }

    /**
     * The primary button passes true and the secondary passes false, and both calls go through
     * throttle.
     */
    private fun onPositiveClick() = throttle { viewModel.setGeneralNotifications(true) }

    private fun onNegativeClick() = throttle { viewModel.setGeneralNotifications(false) }
}
