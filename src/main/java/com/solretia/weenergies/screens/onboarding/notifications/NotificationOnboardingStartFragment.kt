/*
 * Shows the notification onboarding start prompt and drives it from view-model streams.
 * setViewBindings wires the primary button and edge-to-edge insets. onViewCreated subscribes to
 * five keyed streams, sends each success value to the shared decorator as prompt parameters, and
 * passes every error to onErrorSubmitted. Streams are created lazily and cached in the view model
 * by key, so a recreated view reuses them instead of building new ones.
 */
package com.solretia.weenergies.screens.onboarding.notifications

import android.os.Bundle
import android.view.View
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.databinding.BasePromptScreenAlternativeBinding
import com.solretia.weenergies.utils.PromptScreenViewDecorator
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import io.reactivex.Flowable
import org.kodein.di.generic.instance
import org.reactivestreams.Publisher

class NotificationOnboardingStartFragment : BaseMvvmFragment() {

    override val layoutResourceId = R.layout.base_prompt_screen_alternative
    override val binding by FragmentViewBindingProperty { BasePromptScreenAlternativeBinding.bind(requireView()) }
    override val viewModel by kodein.instance<NotificationOnboardingStartViewModel>()

    /**
     * Assigned in setViewBindings; reading it before that call throws because it is lateinit.
     */
    lateinit var primaryCta: View

    /**
     * Shared by every stream subscription below, so the prompt shows whatever parameter sets have
     * arrived, in arrival order.
     */
    private val decorator = PromptScreenViewDecorator(this)

    override fun setViewBindings() {
        super.setViewBindings()

        primaryCta = binding.primaryCta

        primaryCta.setOnClickListener { onStartClick() }

        // The toolbar takes top insets and the button takes bottom insets, so neither sits under
        // the system bars.
        getToolbar()?.adaptTopViewToEdgeToEdge()
        primaryCta.adaptBottomViewToEdgeToEdge()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        live("UI account count") { viewModel.uiAccountCount }.subscribe { result ->
            result.fold(
                { onErrorSubmitted(it) },
                {
                    // The plural form is picked from the account count by locale rules; in
                    // English, 1 selects the singular header and 3 the plural one.
                    val text = resources.getQuantityText(
                        R.plurals.notification_settings_start_header, it
                    )
                    decorator.setParameters(
                        PromptScreenViewDecorator.Parameters(
                            secondaryButtonVisibility = View.GONE,
                            headerText = text
                        )
                    )
                })
        }

        live("Account message") { viewModel.accountMessage }.subscribe { result ->
            result.fold(
                { onErrorSubmitted(it) },
                {
                    decorator.setParameters(
                        PromptScreenViewDecorator.Parameters(
                            secondaryButtonVisibility = View.GONE,
                            bodyText = getString(it)
                        )
                    )
                })
        }

        live("footer visibility") { viewModel.footerVisibility }.subscribe { result ->
            result.fold(
                { onErrorSubmitted(it) },
                {
                    // Only visibility comes from the stream; the footer text is always the fixed
                    // multiple-accounts string.
                    decorator.setParameters(
                        PromptScreenViewDecorator.Parameters(
                            footerVisibility = it,
                            secondaryButtonVisibility = View.GONE,
                            footerText =
                            getString(R.string.notification_settings_start_multiple_accounts_footer)
                        )
                    )
                })
        }

        live("Prompt screen parameters") { viewModel.promptScreenParameters }.subscribe { result ->
            result.fold(
                { onErrorSubmitted(it) },
                {
                    decorator.setParameters(it)
                })
        }

        live("welcome again") { viewModel.welcomeAgain }.subscribe { result ->
            result.fold(
                { onErrorSubmitted(it) },
                { text ->
                    if (text != StringResource.EMPTY) {
                        // A value equal to StringResource.EMPTY sends no update, so any small
                        // header already set stays on screen.
                        decorator.setParameters(
                            PromptScreenViewDecorator.Parameters(
                                smallHeaderResource = text,
                                secondaryButtonVisibility = View.GONE
                            )
                        )
                    }
                })
        }

        // Read once per view creation from a plain property, not a stream, so a later change in
        // the view model does not update the icon.
        if (!viewModel.backButtonVisible) {
            getToolbar()?.navigationIcon = null
        } else {
            getToolbar()?.setNavigationIcon(R.drawable.ic_arrow_left_accent)
        }
    }

    // Live data kept by the view model under the given key; the source is only read on subscription
    @Suppress("UNCHECKED_CAST")
    private fun <T> live(
        key: String,
        source: () -> Publisher<out Either<UIError, T>>
    ): PublisherLiveData<Either<UIError, T>> =
        viewModel.getOrPut(key) {
            // The cast is unchecked: each key must always be used with the same T, or a cached
            // live data of another type is returned and fails only when its values are read.
            PublisherLiveData(Flowable.defer { source() })
        } as PublisherLiveData<Either<UIError, T>>

    private fun onStartClick() {
        // The click passes through the base class throttle before reaching the view model.
        throttle { viewModel.onStartClick() }
    }
}
