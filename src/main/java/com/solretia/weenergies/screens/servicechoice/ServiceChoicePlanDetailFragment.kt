/*
 * Shows the detail screen for one service plan: name, enrollment badge, description, standard
 * offerings, base and total monthly price, optional add-ons, a pricing notice and a terms link.
 * setViewBindings caches the views from the binding and wires the cancel and primary buttons.
 * onViewCreated then subscribes each view to a stream from the view model, fetched with getOrPut
 * under a text key. Each stream emits an Either: a Left goes to onErrorSubmitted, and a Right
 * updates its view. User actions (cancel, next, add-on selection, terms click) flow back only as
 * view model calls.
 */
package com.solretia.weenergies.screens.servicechoice

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.databinding.FragmentServiceChoicePlanDetailBinding
import com.solretia.weenergies.models.ServiceOffering
import com.solretia.weenergies.utils.PdfUtils
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.SingleLiveData
import com.solretia.weenergies.utils.setClickableSpan
import io.reactivex.Flowable
import io.reactivex.Single
import org.kodein.di.generic.instance

class ServiceChoicePlanDetailFragment : BaseMvvmFragment() {

    override val layoutResourceId: Int = R.layout.fragment_service_choice_plan_detail
    /**
     * The binding is built from requireView(), so it can only be read once the fragment's view
     * exists.
     */
    override val binding: FragmentServiceChoicePlanDetailBinding by FragmentViewBindingProperty {
        FragmentServiceChoicePlanDetailBinding.bind(requireView())
    }
    /**
     * The view model is resolved from the Kodein container rather than constructed here.
     */
    override val viewModel: ServiceChoicePlanViewModel by instance()
    /**
     * These lateinit fields are assigned in setViewBindings; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cancelButton: View
    lateinit var steps: View
    lateinit var pageTitle: TextView
    lateinit var planTitle: TextView
    lateinit var planEnrolledLabel: ImageView
    lateinit var planDescription: TextView
    lateinit var planStandardOfferings: TextView
    lateinit var planBasePrice: TextView
    lateinit var planTotalPrice: TextView
    lateinit var addOnList: RecyclerView
    lateinit var addOnGroup: Group
    lateinit var pricingNotice: TextView
    lateinit var primaryButton: Button
    lateinit var termsAndConditions: TextView

    /**
     * Calls super first, then caches each view from the binding, attaches the click listeners and
     * applies edge-to-edge inset handling to the toolbar and the bottom button.
     */
    override fun setViewBindings() {
        super.setViewBindings()
        cancelButton = binding.toolbarCancel
        steps = binding.serviceChoiceStepsContainer
        pageTitle = binding.serviceChoicePlanDetailTitle
        planTitle = binding.planTitle
        planEnrolledLabel = binding.planDetailEnrollmentLabel
        planDescription = binding.planDescription
        planBasePrice = binding.planBasePrice
        planTotalPrice = binding.planTotalMonthlyFee
        planStandardOfferings = binding.planStandardOfferings
        addOnList = binding.addOnsList
        pricingNotice = binding.pricingNotice
        termsAndConditions = binding.termsAndConditions
        addOnGroup = binding.addOnGroup
        primaryButton = binding.primaryButton
        cancelButton.setOnClickListener { onCancelButtonClick() }
        primaryButton.setOnClickListener { onPrimaryButtonClick() }

        toolbar?.adaptTopViewToEdgeToEdge()
        primaryButton.adaptBottomViewToEdgeToEdge()
    }

    /**
     * The suppression covers the casts of getOrPut results to generic live data types, which
     * cannot be checked at runtime because of type erasure.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewModel) {
            // Single.defer postpones reading planDetailsCancelButtonVisible until subscription, so
            // the property is read when the stream is observed, not when the wrapper is built.
            subscribe(getOrPut("Cancel button visibility") { SingleLiveData(Single.defer { planDetailsCancelButtonVisible }) } as SingleLiveData<Either<UIError, Boolean>>) {
                when (it) {
                    is Either.Left -> onErrorSubmitted(it.a)
                    is Either.Right -> cancelButton.isVisible = it.b
                }
            }
            subscribe(getOrPut("Steps visibility") { SingleLiveData(Single.defer { planDetailsStepsVisible }) } as SingleLiveData<Either<UIError, Boolean>>) {
                when (it) {
                    is Either.Left -> onErrorSubmitted(it.a)
                    is Either.Right -> steps.isVisible = it.b
                }
            }
            subscribe(getOrPut("Page title") { SingleLiveData(Single.defer { planDetailsTitle }) } as SingleLiveData<Either<UIError, StringResource>>) {
                when (it) {
                    is Either.Left -> onErrorSubmitted(it.a)
                    is Either.Right -> pageTitle.text = getString(it.b)
                }
            }
            // Base details and total price are wrapped as Flowable-backed PublisherLiveData, so
            // they can emit more than once, unlike the Single-backed streams above.
            subscribe(getOrPut("Base plan details") { PublisherLiveData(Flowable.defer { planDetailsBase }) } as PublisherLiveData<Either<UIError, UIPlanDetailsCard>>) {
                when (it) {
                    is Either.Left -> onErrorSubmitted(it.a)
                    is Either.Right -> setUpPlanDetailsCard(it.b)
                }
            }
            subscribe(getOrPut("Total price") { PublisherLiveData(Flowable.defer { planDetailsTotal }) } as PublisherLiveData<Either<UIError, Double>>) {
                when (it) {
                    is Either.Left -> onErrorSubmitted(it.a)
                    is Either.Right -> {
                        // The same Double feeds two strings: the visible text uses the fee format,
                        // and the content description uses the spoken per-month form for
                        // accessibility.
                        planTotalPrice.text = getString(R.string.usd_format_monthly_fee, it.b)
                        planTotalPrice.contentDescription = getString(R.string.service_choice_accessibility_per_month, it.b)
                    }
                }
            }
            subscribe(getOrPut("Pricing Notice footer visibility") { SingleLiveData(Single.defer { planDetailsPricingNoticeVisibility }) } as SingleLiveData<Either<UIError, Boolean>>) {
                when (it) {
                    is Either.Left -> onErrorSubmitted(it.a)
                    is Either.Right -> pricingNotice.isVisible = it.b
                }
            }
            subscribe(getOrPut("Primary button text") { SingleLiveData(Single.defer { planDetailsButtonText }) } as SingleLiveData<Either<UIError, StringResource>>) {
                when (it) {
                    is Either.Left -> onErrorSubmitted(it.a)
                    is Either.Right -> primaryButton.text = getString(it.b)
                }
            }
            // The terms document opens only when the navigator emits this event; the Right value
            // is turned into a string and passed to PdfUtils.openPdfChooser.
            subscribe(navigator.live { openTermsAndConditions }) {
                when (it) {
                    is Either.Left -> onErrorSubmitted(it.a)
                    is Either.Right -> PdfUtils.openPdfChooser(requireActivity(), getString(it.b))
                }
            }
        }
        // Only the link resource inside the terms text is clickable; the click just notifies the
        // view model and does not open anything directly.
        termsAndConditions.setClickableSpan(R.string.service_choice_terms_and_conditions,
            R.string.service_choice_terms_and_conditions_link) { viewModel.onTermsAndConditionsClick() }
    }

    private fun onCancelButtonClick() {
        viewModel.onCancelClick()
    }

    private fun onPrimaryButtonClick() {
        viewModel.onPlanDetailsNext()
    }

    /**
     * Applies one card to the views and is called again for every base-details emission. An empty
     * add-on list hides the whole add-on group and leaves any existing adapter untouched.
     */
    private fun setUpPlanDetailsCard(card: UIPlanDetailsCard) {
        planTitle.text = card.planName
        planEnrolledLabel.isVisible = card.isEnrolled
        planDescription.text = card.planDescription
        planStandardOfferings.text = getFormattedStandardOfferings(card)
        planBasePrice.text = getString(R.string.usd_format_monthly_fee, card.basePrice)
        planBasePrice.contentDescription = getString(R.string.service_choice_accessibility_per_month, card.basePrice)
        if (card.addOns.isNotEmpty()) {
            // The adapter is built only once, from the first card that has add-ons, so that card's
            // isEnrolled value fixes the selection behaviour for every later card.
            if (addOnAdapter == null) setUpAddOnAdapter(card.isEnrolled)
            addOnList.adapter = addOnAdapter
            addOnAdapter?.submitList(card.addOns)
            addOnGroup.visibility = View.VISIBLE
        } else {
            addOnGroup.visibility = View.GONE
        }
    }

    /**
     * Stays null until a card with at least one add-on arrives.
     */
    private var addOnAdapter: ServiceChoiceAddOnDetailAdapter? = null
    private fun setUpAddOnAdapter(isEnrolled: Boolean) {
        // Enrolled plans get a no-op selection action
        val addOnSelectionAction: (ServiceOffering) -> Unit =
            if (!isEnrolled) { { viewModel.onAddOnSelected(it) } } else { {} }
        // The same isEnrolled value also goes to the adapter itself, along with the chosen action.
        addOnAdapter = ServiceChoiceAddOnDetailAdapter(isEnrolled, addOnSelectionAction)
    }

    /**
     * Wraps each offering in the bullet string and joins the results with newlines. For example,
     * two offerings give two bullet lines with no trailing newline, and an empty list gives an
     * empty string.
     */
    private fun getFormattedStandardOfferings(card: UIPlanDetailsCard): String =
        card.standardOfferings.joinToString("\n") {
            getString(R.string.service_choice_standard_offering_bullet, it)
        }
}
