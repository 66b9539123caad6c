/*
 * Drives the budget billing calculation screen by binding its views, sending clicks to the view
 * model, and subscribing in onViewCreated to four display streams and two navigator events. Each
 * display stream is cached in the view model under a string key through getOrPut, and
 * Flowable.defer postpones reading the view-model property until subscription. Every stream
 * carries an Either: Right updates the UI and Left goes to onErrorSubmitted. The callbacks read
 * lateinit views filled in setViewBindings, so that method must run before any value arrives, or
 * the access throws.
 */
package com.solretia.weenergies.screens.paymentoptions.budgetbilling

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.databinding.FragmentBudgetBillingCalculationBinding
import com.solretia.weenergies.screens.overview.OverviewDisconnectionsDialogFragment
import com.solretia.weenergies.screens.tooltip.TooltipActivity
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import io.reactivex.Flowable
import io.reactivex.rxkotlin.plusAssign
import org.kodein.di.generic.instance

class BudgetBillingCalculationFragment : BaseMvvmFragment() {

    override val layoutResourceId: Int = R.layout.fragment_budget_billing_calculation

    /**
     * The binding is built from requireView(), so it can only be read once the fragment's view
     * exists.
     */
    override val binding: FragmentBudgetBillingCalculationBinding by FragmentViewBindingProperty { FragmentBudgetBillingCalculationBinding.bind(requireView()) }
    override val viewModel: BudgetBillingEnrollmentViewModel by instance()
    lateinit var label: ImageView
    lateinit var accountName: TextView
    lateinit var totalAmount: TextView
    lateinit var primaryButton: Button
    lateinit var tooltip: ImageButton
    lateinit var toolbarButton: Button

    /**
     * Caches the binding's views in the lateinit fields and attaches the three click handlers.
     */
    override fun setViewBindings() {
        super.setViewBindings()
        label = binding.budgetBillingEnrollmentLabel
        accountName = binding.accountNickname
        totalAmount = binding.totalAmount
        primaryButton = binding.budgetBillingCalculationButton
        tooltip = binding.tooltip
        toolbarButton = binding.toolbarButton

        primaryButton.setOnClickListener { onPrimaryButtonClick() }
        tooltip.setOnClickListener { onCalculationTooltipClick() }
        toolbarButton.setOnClickListener { onCancelClick() }

        // The toolbar is nullable, so it is adapted only when present, while the primary button is
        // always adapted.
        toolbar?.adaptTopViewToEdgeToEdge()
        primaryButton.adaptBottomViewToEdgeToEdge()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each getOrPut result is cast back to the stream type its lambda built, so every key must
        // stay tied to one payload type.
        val model = viewModel
        (model.getOrPut("BB Calculation Status Label") { PublisherLiveData(Flowable.defer { model.statusLabel }) } as PublisherLiveData<Either<UIError, Pair<Int, Int>>>).subscribe {
            when (it) {
                is Either.Right -> {
                    // The pair holds two resource ids: the first is set as the icon image and the
                    // second is resolved as its content description.
                    val (iconRes, descriptionRes) = it.b
                    label.setImageResource(iconRes)
                    label.contentDescription = getString(descriptionRes)
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
        (model.getOrPut("BB Calculation Account Nickname") { PublisherLiveData(Flowable.defer { model.accountNickname }) } as PublisherLiveData<Either<UIError, String>>).subscribe {
            when (it) {
                is Either.Right -> accountName.text = it.b
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
        (model.getOrPut("BB Calculation Amount") { PublisherLiveData(Flowable.defer { model.budgetBillingAmount }) } as PublisherLiveData<Either<UIError, StringResource>>).subscribe {
            when (it) {
                is Either.Right -> totalAmount.text = getString(it.b)
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
        (model.getOrPut("BB Calculation Primary Button Text") { PublisherLiveData(Flowable.defer { model.calculationButtonText }) } as PublisherLiveData<Either<UIError, StringResource>>).subscribe {
            when (it) {
                is Either.Right -> primaryButton.text = getString(it.b)
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }


        // Navigator events follow the same Either pattern as the display streams but trigger
        // navigation instead of view updates.
        val navigator = viewModel.navigator
        // The tooltip screen always opens with the same three string resources, and the Right
        // payload is not read.
        navigator.live { showBudgetCalculationTooltipScreen }.subscribe {
            when (it) {
                is Either.Right -> TooltipActivity.start(
                    requireActivity(),
                    StringResource(R.string.budget_billing_calculation_tooltip_title),
                    StringResource(R.string.budget_billing_calculation_tooltip_header),
                    StringResource(R.string.budget_billing_calculation_tooltip_body)
                )
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
        navigator.live { showUnenrollmentDialog }.subscribe {
            when (it) {
                is Either.Right -> {
                    val params = it.b
                    // Title, message and both action labels are resolved to strings here, while
                    // the phone number is passed through unchanged.
                    val dialog = OverviewDisconnectionsDialogFragment(
                        getString(params.title),
                        getString(params.message),
                        getString(params.negativeActionText),
                        getString(params.positiveActionText),
                        params.phoneNumber
                    )
                    dialog.show(childFragmentManager, "Confirmation Dialog")
                    // The confirmation stream is added to disposables so it is cleared along with
                    // the fragment's other subscriptions, and each emitted value is forwarded to
                    // the view model.
                    disposables += dialog.value.subscribe { confirm ->
                        viewModel.unenrollDialogAction(confirm)
                    }
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
    }

    /**
     * Both button actions go through throttle before reaching the view model.
     */
    private fun onCalculationTooltipClick() = throttle { viewModel.onCalculationTooltipClick() }
    private fun onPrimaryButtonClick() = throttle { viewModel.onEnrollmentCalculationNext() }
    /**
     * Cancel reuses the toolbar navigation handler rather than calling the view model directly.
     */
    private fun onCancelClick() = onToolbarNavigationClick()
}
