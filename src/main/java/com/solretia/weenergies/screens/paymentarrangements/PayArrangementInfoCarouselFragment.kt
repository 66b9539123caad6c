/*
 * Shows the payment-arrangement introduction: a header with title, image and enrollment label, a
 * one-card carousel, and a primary button that moves the enrollment flow forward. In onViewCreated
 * the fragment subscribes to streams from PayArrangementEnrollmentViewModel and its navigator.
 * Each stream delivers an Either: a Right value updates the UI or opens a dialog, screen or URL,
 * and a Left goes to onErrorSubmitted. Dialog answers go back to the view model through its choice
 * methods. The increase-access screen reports back through onActivityResult, where a successful
 * result ends the enrollment flow. The lateinit views are assigned in setViewBindings and read by
 * these subscriptions.
 */
package com.solretia.weenergies.screens.paymentarrangements

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import arrow.core.Either.Left
import arrow.core.Either.Right
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.FragmentInfoCarouselBinding
import com.solretia.weenergies.screens.increaseaccess.IncreaseAccessActivity
import com.solretia.weenergies.screens.overview.OverviewDisconnectionsDialogFragment
import com.solretia.weenergies.screens.paymentoptions.InfoCarouselAdapter
import com.solretia.weenergies.screens.paymentoptions.budgetbilling.IneligibleDialogParams
import com.solretia.weenergies.service.analytics.AnalyticsConstants
import com.solretia.weenergies.utils.StatusBarStyle
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.view.ConfirmationDialogFragment
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import org.kodein.di.generic.instance

class PayArrangementInfoCarouselFragment: BaseMvvmFragment() {

    override val statusBarStyle: StatusBarStyle
        get() = StatusBarStyle.LIGHT
    override val layoutResourceId: Int
        get() = R.layout.fragment_info_carousel
    /**
     * Resolved from the Kodein container through instance(), so this fragment creates no view
     * model of its own.
     */
    override val viewModel: PayArrangementEnrollmentViewModel by instance()
    override val binding: FragmentInfoCarouselBinding by viewBinding(FragmentInfoCarouselBinding::bind)

    /**
     * Cached from the binding in setViewBindings; Kotlin throws
     * UninitializedPropertyAccessException if any of these is read before that assignment.
     */
    lateinit var title: TextView
    lateinit var headerImage: ImageView
    lateinit var label: ImageView
    lateinit var infoCarousel: RecyclerView
    lateinit var primaryButton: Button
    lateinit var toolbarButton: Button

    override fun setViewBindings() {
        super.setViewBindings()
        title = binding.headerTitle
        headerImage = binding.headerImage
        label = binding.headerEnrollmentLabel
        infoCarousel = binding.infoCarousel
        primaryButton = binding.infoCarouselPrimaryButton
        toolbarButton = binding.toolbarButton

        // The primary button asks the view model for the next step, while the toolbar button
        // closes the whole host activity.
        primaryButton.setOnClickListener { onPrimaryButtonClick() }
        toolbarButton.setOnClickListener { onCloseClick() }

        // The toolbar is nullable, so the top inset adjustment is skipped when there is none; the
        // primary button is padded for the bottom edge instead.
        toolbar?.adaptTopViewToEdgeToEdge()
        primaryButton.adaptBottomViewToEdgeToEdge()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        title.text = getString(R.string.payment_arrangements)
        headerImage.setImageResource(R.drawable.ic_pay_arrangement)

        // The adapter receives a single-element list, so the carousel shows exactly one card.
        infoCarousel.adapter = InfoCarouselAdapter(requireContext()).apply {
            submitList(listOf(card))
        }

        // Right carries a string resource id, which is resolved here rather than in the view
        // model.
        viewModel.live("Primary button text") { infoCarouselButtonText }.subscribe {
            when (it) {
                is Right -> primaryButton.text = getString(it.b)
                is Left -> onErrorSubmitted(it.a)
            }
        }

        viewModel.live("Enrollment status label") { enrollmentLabel }.subscribe {
            when (it) {
                is Right -> {
                    // first: label image, second: content description string resource
                    val (image, description) = it.b
                    label.setImageResource(image)
                    label.contentDescription = getString(description)
                }
                is Left -> onErrorSubmitted(it.a)
            }
        }

        viewModel.live("Show Winter Protection Plan Dialog") { showWinterProtectionPlan }.subscribe {
            when (it) {
                is Right -> if (it.b) {
                    showDialogWinterProtectionPlan.also { dialog ->
                        dialog.show(childFragmentManager, "Winter Protection Plan Dialog")
                        // The lazy dialog is the same instance on every showing, so the previous
                        // answer subscription is disposed first; otherwise each answer would reach
                        // onWinterProtectionDialogChoice once per earlier showing. The new
                        // subscription also joins the base fragment's disposables, so it is
                        // released with them.
                        winterProtectionChoice?.dispose()
                        winterProtectionChoice = dialog.value.subscribe{
                            viewModel.onWinterProtectionDialogChoice(it)
                        }.also { choice -> disposables += choice }
                    }
                }
                is Left -> onErrorSubmitted(it.a)
            }
        }


        // Works like the winter-protection block, with its own dialog and subscription slot, and
        // forwards answers to onColdWeatherRuleDialogChoice.
        viewModel.live("Show Cold Weather Rule Dialog") { showColdWeatherRule }.subscribe {
            when (it) {
                is Right -> if (it.b) {
                    showDialogColdWeatherRule.also { dialog ->
                        dialog.show(childFragmentManager, "Cold Weather Rule Dialog")
                        coldWeatherRuleChoice?.dispose()
                        coldWeatherRuleChoice = dialog.value.subscribe{
                            viewModel.onColdWeatherRuleDialogChoice(it)
                        }.also { choice -> disposables += choice }
                    }
                }
                is Left -> onErrorSubmitted(it.a)
            }
        }

        // The Right payload is ignored here because the emission itself is the trigger for the
        // dialog.
        viewModel.navigator.live { showIncreaseAccessDialog }.subscribe {
            when (it) {
                is Right -> showIncreaseAccessDialog()
                is Left -> onErrorSubmitted(it.a)
            }
        }

        // Opens IncreaseAccessActivity for a result under REQUEST_CODE_INCREASE_ACCESS and tags
        // the launch with the pay-arrangement location for analytics; the outcome arrives in
        // onActivityResult.
        viewModel.navigator.live { showIncreaseAccessScreen }.subscribe {
            when (it) {
                is Right -> IncreaseAccessActivity.startForResult(
                        this, REQUEST_CODE_INCREASE_ACCESS, AnalyticsConstants.PaymentOptionLocation.PAY_ARRANGEMENT
                )
                is Left -> onErrorSubmitted(it.a)
            }
        }

        viewModel.navigator.live { showIneligibleDialog }.subscribe {
            when (it) {
                is Right -> showIneligibleDialog(it.b)
                is Left -> onErrorSubmitted(it.a)
            }
        }

        viewModel.navigator.live { showLeaveAppDialog }.subscribe {
            when (it) {
                is Right -> {
                    // The plan type is captured now so the later answer can be passed to
                    // onLeaveAppChoice together with the plan it refers to.
                    val planType = it.b
                    val leaveAppDialog = confirmLeaveAppDialog
                    leaveAppDialog.show(childFragmentManager, "Launch Leave App Dialog")
                    leaveAppChoice?.dispose()
                    leaveAppChoice = leaveAppDialog.answer.subscribe { answer ->
                        viewModel.onLeaveAppChoice(answer, planType)
                    }.also { choice -> disposables += choice }
                }
                is Left -> onErrorSubmitted(it.a)
            }
        }

        // Right holds a string resource whose text is parsed as a URI and opened with ACTION_VIEW,
        // so the system chooses the app that handles it.
        viewModel.navigator.live { launchExternalURL }.subscribe {
            when (it) {
                is Right -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(it.b))))
                is Left -> onErrorSubmitted(it.a)
            }
        }


    }

    /**
     * Only RESULT_OK from the increase-access screen ends the flow; a cancelled result or any
     * other request code leaves the carousel as it is.
     */
    override fun onActivityResult(data: Intent?, requestCode: Int, resultCode: Int) {
        when (requestCode) {
            REQUEST_CODE_INCREASE_ACCESS -> if (resultCode == Activity.RESULT_OK) {
                viewModel.exitEnrollmentFlow()
            }

        }
    }

    /**
     * Returning true opts this fragment into the base class's activity-result handling, which
     * onActivityResult relies on.
     */
    override fun shouldRegisterForActivityResult() = true

    fun onPrimaryButtonClick() {
        viewModel.onInfoCarouselNext()
    }

    fun onCloseClick() {
        // Finishes the host activity rather than popping this fragment, which ends the flow
        // outright.
        requireActivity().finish()
    }

    /**
     * Builds a new dialog on every call and resolves the title, message and button texts from the
     * resource ids in params.
     */
    private fun showIneligibleDialog(params: IneligibleDialogParams) = OverviewDisconnectionsDialogFragment(
        getString(params.title),
        getString(params.message),
        getString(params.negativeActionText),
        getString(params.positiveActionText)
    ).apply {
        show(this@PayArrangementInfoCarouselFragment.childFragmentManager, "Pay Arrangement Ineligible Dialog")
    }

    /**
     * These hold the current answer subscription for each reused dialog, so that showing it again
     * can cancel the previous one.
     */
    private var winterProtectionChoice: Disposable? = null
    private var coldWeatherRuleChoice: Disposable? = null
    private var leaveAppChoice: Disposable? = null

    /**
     * Built lazily so the strings resolve only once the fragment is attached. Every true emission
     * shows this same instance again and replaces the previous choice subscription.
     */
    private val showDialogWinterProtectionPlan by lazy {
        val title = getString(R.string.winter_protection_plan_title)
        val message = getString(R.string.winter_protection_plan_description)
        val negativeActionText = getString(R.string.dismiss)
        val positiveActionText = getString(R.string.learn_more)
        OverviewDisconnectionsDialogFragment(
                title,
                message,
                negativeActionText,
                positiveActionText,
                positiveActionIcon = R.drawable.ic_leave_app
        )
    }

    /**
     * Built lazily like the winter dialog, with cold-weather texts and the same leave-app icon on
     * its positive button.
     */
    private val showDialogColdWeatherRule by lazy {
        val title = getString(R.string.cold_weather_rule_title)
        val message = getString(R.string.cold_weather_rule_description)
        val negativeActionText = getString(R.string.dismiss)
        val positiveActionText = getString(R.string.learn_more)
        OverviewDisconnectionsDialogFragment(
                title,
                message,
                negativeActionText,
                positiveActionText,
                positiveActionIcon = R.drawable.ic_leave_app
        )
    }

    /**
     * The title and message are formatted with the short company name; its answer stream feeds
     * onLeaveAppChoice through leaveAppChoice.
     */
    private val confirmLeaveAppDialog by lazy {
        ConfirmationDialogFragment.newInstance(
                requireContext(),
                titleResId = StringResource(R.string.leave_app_dialog_title, StringResource(R.string.company_name_short)),
                messageResId = StringResource(R.string.leave_app_dialog_message, StringResource(R.string.company_name_short)),
                positiveResId = StringResource(R.string.leave_app_dialog_positive),
                negativeResId = StringResource(R.string.leave_app_dialog_negative)
        )
    }

    /**
     * A fresh dialog is built on every request, and its answer is forwarded to
     * onIncreaseAccessDialogChoice.
     */
    private fun showIncreaseAccessDialog() = OverviewDisconnectionsDialogFragment(
            title = getString(R.string.increase_access_pay_arrangement_dialog_title),
            message = getString(R.string.increase_access_dialog_message),
            negativeActionText = getString(R.string.increase_access_dialog_negative_button),
            positiveActionText = getString(R.string.increase_access_dialog_positive_button)
    ).apply {
        show(this@PayArrangementInfoCarouselFragment.childFragmentManager, "Increase Access Dialog")
        value.subscribe { increaseAccess ->
            viewModel.onIncreaseAccessDialogChoice(increaseAccess)
        }
    }

    companion object {
        /**
         * Matches the code passed to startForResult, so onActivityResult can recognise the
         * increase-access result.
         */
        private const val REQUEST_CODE_INCREASE_ACCESS = 1
    }

}
