/*
 * Shows the budget billing info carousel: three fixed cards in a RecyclerView with page dots, a
 * header status badge, and a primary button whose text and action come from
 * BudgetBillingEnrollmentViewModel. setViewBindings takes view references from the binding and
 * wires the clicks. onViewCreated then fills the static header and cards, subscribes to the label
 * and button-text streams, and routes navigator events to the increase-access dialog, the
 * increase-access activity and the ineligible dialog. A primary tap goes back to the view model,
 * and close finishes the activity.
 */
package com.solretia.weenergies.screens.paymentoptions.budgetbilling

import com.solretia.weenergies.R
import com.solretia.weenergies.screens.paymentoptions.InfoCarouselCard
import com.solretia.weenergies.utils.StringResource
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import arrow.core.Either
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.databinding.FragmentInfoCarouselBinding
import com.solretia.weenergies.screens.increaseaccess.IncreaseAccessActivity
import com.solretia.weenergies.screens.overview.OverviewDisconnectionsDialogFragment
import com.solretia.weenergies.screens.paymentoptions.InfoCarouselAdapter
import com.solretia.weenergies.service.analytics.AnalyticsConstants
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.view.DotsView
import io.reactivex.Flowable
import org.kodein.di.generic.instance

/**
 * The carousel cards, shown in order, carry 1 to 3 as their first argument.
 */
internal val card1 = InfoCarouselCard(
    1,
    icon = R.drawable.ic_calendar_money,
    title = StringResource(R.string.budget_billing_card1_title),
    body = StringResource(R.string.budget_billing_card1_body)
)

internal val card2 = InfoCarouselCard(
    2,
    icon = R.drawable.ic_graph_money,
    title = StringResource(R.string.budget_billing_card2_title),
    body = StringResource(R.string.budget_billing_card2_body)
)

internal val card3 = InfoCarouselCard(
    3,
    icon = R.drawable.ic_credit_cards,
    title = StringResource(R.string.budget_billing_card3_title),
    body = StringResource(R.string.budget_billing_card3_body)
)

class BudgetBillingInfoCarouselFragment : BaseMvvmFragment() {

    override val viewModel: BudgetBillingEnrollmentViewModel by instance()

    // Bound from requireView(), so the binding can be used only while the fragment's view exists.
    override val binding: FragmentInfoCarouselBinding by FragmentViewBindingProperty { _: Fragment ->
        FragmentInfoCarouselBinding.bind(requireView())
    }

    override val layoutResourceId: Int = R.layout.fragment_info_carousel

    // These fields are assigned in setViewBindings, and onViewCreated reads them only after
    // super.onViewCreated, so they must be set by then.
    lateinit var title: TextView
    lateinit var headerImage: ImageView
    lateinit var label: ImageView
    lateinit var infoCarousel: RecyclerView
    lateinit var infoCarouselDots: DotsView
    lateinit var primaryButton: Button
    lateinit var toolbarButton: Button

    override fun setViewBindings() {
        super.setViewBindings()

        title = binding.headerTitle
        headerImage = binding.headerImage
        label = binding.headerEnrollmentLabel
        infoCarousel = binding.infoCarousel
        infoCarouselDots = binding.dots
        primaryButton = binding.infoCarouselPrimaryButton
        toolbarButton = binding.toolbarButton

        primaryButton.setOnClickListener { onPrimaryButtonClick() }
        toolbarButton.setOnClickListener { onCloseClick() }

        // toolbar is nullable, so the top edge-to-edge adjustment applies only when a toolbar
        // exists.
        toolbar?.adaptTopViewToEdgeToEdge()
        primaryButton.adaptBottomViewToEdgeToEdge()
    }

    // Needed for the unchecked casts of the stored values to their typed PublisherLiveData.
    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        title.text = getString(R.string.budget_billing)
        headerImage.setImageResource(R.drawable.ic_budget_billing)

        infoCarousel.adapter = InfoCarouselAdapter(requireContext()).apply {
            submitList(listOf(card1, card2, card3))
        }
        // The dots follow the RecyclerView's scroll position over the three cards.
        infoCarouselDots.attachToRecyclerView(infoCarousel)

        // The LiveData is stored under this key on the view model. Flowable.defer reads the
        // statusLabel getter, which builds a new chain on each read, only when a subscriber
        // arrives.
        subscribe(viewModel.getOrPut("BB InfoCarousel Status Label") {
            PublisherLiveData(Flowable.defer { viewModel.statusLabel })
        } as PublisherLiveData<Either<UIError, Pair<Int, Int>>>) {
            // The first value of the pair sets the badge image and the second supplies its content
            // description.
            it.fold({ onErrorSubmitted(it) }, { (imageRes, textRes) ->
                label.setImageResource(imageRes)
                label.contentDescription = getString(textRes)
            })
        }

        subscribe(viewModel.getOrPut("BB InfoCarousel Primary Button Text") {
            PublisherLiveData(Flowable.defer { viewModel.infoCarouselButtonText })
        } as PublisherLiveData<Either<UIError, StringResource>>) {
            // The button label tracks the view model's priority of restricted, enrolled,
            // ineligible, then enroll.
            it.fold({ onErrorSubmitted(it) }, { primaryButton.text = getString(it) })
        }

        viewModel.navigator.apply {
            subscribe(live { showIncreaseAccessDialog }) {
                it.fold({ onErrorSubmitted(it) }, { showIncreaseAccessDialog() })
            }
            subscribe(live { showIncreaseAccessScreen }) {
                it.fold({ onErrorSubmitted(it) },
                        {
                            // Starts the increase-access activity tagged with the budget billing
                            // payment-option location.
                            IncreaseAccessActivity.start(requireContext(), AnalyticsConstants.PaymentOptionLocation.BUDGET_BILLING)
                        })
            }
            subscribe(live { showIneligibleDialog }) {
                it.fold({ onErrorSubmitted(it) }, {
                    // Reuses the same dialog class as the increase-access dialog, filled from
                    // IneligibleDialogParams, and its choice is not observed here.
                    OverviewDisconnectionsDialogFragment(
                            getString(it.title),
                            getString(it.message),
                            getString(it.negativeActionText),
                            getString(it.positiveActionText)
                    ).show(childFragmentManager, "Budget Billing Ineligible Dialog")
                })
            }
        }

    }

    private fun onPrimaryButtonClick() = viewModel.onInfoCarouselNext()
    // Close finishes the whole activity, not just this screen.
    private fun onCloseClick() = requireActivity().finish()

    private fun showIncreaseAccessDialog() {
        // The dialog emits the user's choice, which is passed on to the view model
        OverviewDisconnectionsDialogFragment(
            getString(R.string.increase_access_bb_dialog_title),
            getString(R.string.increase_access_dialog_message),
            getString(R.string.increase_access_dialog_negative_button),
            getString(R.string.increase_access_dialog_positive_button)
        ).apply {
            // Inside apply, this refers to the dialog, so the fragment's own childFragmentManager
            // is named explicitly.
            show(this@BudgetBillingInfoCarouselFragment.childFragmentManager, "Increase Access Dialog")
        }.value.subscribe { increaseAccess -> viewModel.increaseAccessDialogAction(increaseAccess) }
    }

}
