/*
 * Renders a bill comparison card from data observed through the view model, switching between a
 * loading image and the card content. setViewBindings caches child views from the binding and
 * forwards clicks on the usage link to the view model. onViewCreated subscribes to a live value
 * and folds each result. Failures go to onErrorSubmitted, a visible card fills the views, and any
 * other value shows loading. The lateinit view fields must be assigned by setViewBindings before
 * the subscription delivers a value, since reading an unassigned lateinit property throws.
 */
package com.solretia.weenergies.screens.usage

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.FragmentBillComparisonBinding
import com.solretia.weenergies.uimodels.UIVisibleBillComparisonCard
import com.solretia.weenergies.uimodels.ValidBillComparisonItem
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.view.BillComparisonItem
import org.kodein.di.generic.instance

class BillComparisonFragment : BaseMvvmFragment() {
    override val layoutResourceId: Int = R.layout.fragment_bill_comparison

    override val viewModel: BillComparisonViewModel by instance()

    override val binding: FragmentBillComparisonBinding by viewBinding(FragmentBillComparisonBinding::bind)

    /**
     * Shown in place of cardView whenever the latest card is not a visible comparison card.
     */
    private lateinit var loadingView: View

    private lateinit var cardView: View
    private lateinit var billComparisonTitle: TextView
    private lateinit var billTrendingIcon: ImageView
    private lateinit var billComparisonMessage: TextView
    private lateinit var currentBillView: BillComparisonItem
    private lateinit var previousBillView: BillComparisonItem
    private lateinit var viewUsageBorder: View
    private lateinit var viewUsageLink: TextView

    override fun setViewBindings() {
        super.setViewBindings()
        loadingView = binding.cardLoading.cardLoadingImage
        cardView = binding.cardGroup
        billComparisonTitle = binding.billComparisonTitle
        billTrendingIcon = binding.trendingIcon
        billComparisonMessage = binding.cardMessage
        currentBillView = binding.currentBill
        previousBillView = binding.previousBill
        viewUsageBorder = binding.viewUsageBorder
        viewUsageLink = binding.viewUsageLink
        // The click handler only delegates, so navigation or tracking for the usage link lives in
        // the view model.
        viewUsageLink.setOnClickListener {
            onViewUsageClick()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cached live data keyed in the view model, backed by the card publisher
        subscribe(viewModel.live("Bill comparison card") { billComparisonCard }) { result ->
            result.fold(this::onErrorSubmitted) { comparisonData ->
                when (comparisonData) {
                    is UIVisibleBillComparisonCard -> {
                        // Loading and content are toggled together so exactly one of them is
                        // visible at a time.
                        loadingView.visibility = View.GONE
                        cardView.visibility = View.VISIBLE
                        billComparisonTitle.setText(comparisonData.cardTitleResId)
                        billTrendingIcon.setImageResource(comparisonData.trendingIconResId)
                        // The icon resource is set even when it will be hidden, so it is ready if
                        // a later card makes it visible.
                        billTrendingIcon.visibility =
                            if (comparisonData.trendingIconVisible) View.VISIBLE else View.GONE
                        billComparisonMessage.text = getString(comparisonData.cardMessage)
                        billComparisonMessage.visibility =
                            if (comparisonData.cardMessageVisible) View.VISIBLE else View.GONE

                        // Bill details are applied only for valid items, so an invalid item leaves
                        // the view showing whatever it last displayed.
                        if (comparisonData.currentBillItem is ValidBillComparisonItem) {
                            currentBillView.setBillInformation(comparisonData.currentBillItem)
                        }

                        currentBillView.showDate(comparisonData.currentMonthYearVisibility)

                        if (comparisonData.previousBillItem is ValidBillComparisonItem) {
                            previousBillView.setBillInformation(comparisonData.previousBillItem)
                        }

                        // Visibility is decided separately from validity, so valid previous-bill
                        // data can still be hidden by this flag.
                        previousBillView.visibility =
                            if (comparisonData.previousBillVisible) View.VISIBLE else View.GONE

                        // Border and link read the same flag so the divider never appears without
                        // the link.
                        viewUsageBorder.visibility =
                            if (comparisonData.isUsageLinkVisible) View.VISIBLE else View.GONE
                        viewUsageLink.visibility =
                            if (comparisonData.isUsageLinkVisible) View.VISIBLE else View.GONE
                    }
                    else -> {
                        // Covers every non-visible card value, leaving the card's last rendered
                        // content hidden rather than cleared.
                        loadingView.visibility = View.VISIBLE
                        cardView.visibility = View.GONE
                    }
                }
            }
        }
    }

    private fun onViewUsageClick() {
        viewModel.onViewUsageClick()
    }
}
