/*
 * Shows a usage summary card with optional gas and electricity sections, a total-charges line and
 * a summary date. onViewCreated gets or creates a PublisherLiveData for the view model's
 * summary-card stream and subscribes to it. Each Right emission goes through handleSummaryCard,
 * which splits into per-commodity handlers, and each Left goes to onErrorSubmitted. The handlers
 * write to lateinit view fields, so setViewBindings must fill them before the first emission
 * arrives.
 */
package com.solretia.weenergies.screens.usage

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.databinding.FragmentUsageSummaryCardBinding
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import io.reactivex.Flowable
import org.kodein.di.generic.instance

class UsageSummaryCardFragment : BaseMvvmFragment() {

    override val layoutResourceId = R.layout.fragment_usage_summary_card
    override val viewModel by instance<UsageSummaryCardViewModel>()

    // Binds the fragment's root view when the binding is first read
    override val binding by FragmentViewBindingProperty { _: Fragment ->
        FragmentUsageSummaryCardBinding.bind(requireView())
    }

    /**
     * Each commodity has one Group, so hiding it hides all of that commodity's views at once.
     */
    private lateinit var gasUsageGroup: Group
    private lateinit var gasCharges: TextView
    private lateinit var gasTherms: TextView
    private lateinit var gasAvgTherms: TextView

    private lateinit var electricityUsageGroup: Group
    private lateinit var electricityCharges: TextView
    private lateinit var electricityKwh: TextView
    private lateinit var electricityAvgKwh: TextView

    private lateinit var summaryDateView: TextView
    private lateinit var totalChargesView: TextView

    /**
     * Caches the binding's child views in fields after the base setup; any handler reading a field
     * before this runs throws UninitializedPropertyAccessException.
     */
    override fun setViewBindings() {
        super.setViewBindings()
        gasUsageGroup = binding.usageSummaryGasGroup
        gasCharges = binding.usageSummaryGasChargesAmount
        gasTherms = binding.usageSummaryGasThermsAmount
        gasAvgTherms = binding.usageSummaryGasThermsAvgAmount

        electricityUsageGroup = binding.usageSummaryElectricityGroup
        electricityCharges = binding.usageSummaryElectricityChargesAmount
        electricityKwh = binding.usageSummaryElectricityKwhAmount
        electricityAvgKwh = binding.usageSummaryElectricityKwhAvgAmount

        summaryDateView = binding.usageSummaryDate
        totalChargesView = binding.usageSummaryChargesTotalAmount
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = viewModel
        // Live data is cached in the view model under this key and reused on later views
        @Suppress("UNCHECKED_CAST")
        (model.getOrPut("Summary card") {
            PublisherLiveData(Flowable.defer { model.summaryCard })
        } as PublisherLiveData<Either<UIError, UiUsageSummaryCard>>).subscribe {
            // A Right value carries the card to render, and a Left value carries a UIError.
            when (it) {
                is Either.Right -> handleSummaryCard(it.b)
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
    }

    private fun handleSummaryCard(summaryCard: UiUsageSummaryCard) {
        // Any card that is not UiUsageSummaryCardVisible hides the fragment's whole root view; a
        // later visible card makes it visible again.
        if (summaryCard is UiUsageSummaryCardVisible) {
            requireView().visibility = View.VISIBLE
            handleGasSummary(summaryCard.gasUsage)

            handleElectricitySummary(summaryCard.electricityUsage)

            totalChargesView.text = getString(summaryCard.commodityTotal)

            summaryDateView.text = getString(summaryCard.summaryDate)
            summaryDateView.contentDescription = getString(summaryCard.summaryDateContentDescription)
        } else {
            requireView().visibility = View.GONE
        }
    }

    /**
     * A null value hides the electricity group and leaves its old texts in place but unseen; for
     * example, a card with gas data and null electricity shows only the gas rows.
     */
    private fun handleElectricitySummary(electricityUsageSummary: UsageData?) {
        if (electricityUsageSummary == null) {
            electricityUsageGroup.visibility = View.GONE
        } else {
            electricityUsageGroup.visibility = View.VISIBLE
            electricityCharges.text = getString(electricityUsageSummary.charge)
            electricityKwh.text = getString(electricityUsageSummary.usage)
            electricityAvgKwh.text = getString(electricityUsageSummary.average)
        }
    }

    /**
     * Works the same way as the electricity handler, with therms in place of kWh.
     */
    private fun handleGasSummary(gasUsageSummary: UsageData?) {
        if (gasUsageSummary == null) {
            gasUsageGroup.visibility = View.GONE
        } else {
            gasUsageGroup.visibility = View.VISIBLE
            gasCharges.text = getString(gasUsageSummary.charge)
            gasTherms.text = getString(gasUsageSummary.usage)
            gasAvgTherms.text = getString(gasUsageSummary.average)
        }
    }
}
