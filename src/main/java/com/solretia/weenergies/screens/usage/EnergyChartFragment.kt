/*
 * Renders the energy usage chart screen and its controls by binding views, sending taps to the
 * view model and drawing whatever the view model's live streams emit. Each stream delivers an
 * Either: Right updates one widget and Left goes to onErrorSubmitted. The lateinit view fields are
 * assigned in setViewBindings and read in onViewCreated and the stream handlers, so
 * setViewBindings must have run first or Kotlin throws on access. Opening bill history is a round
 * trip: a throttled tap asks the view model, its navigator emits, BillHistoryActivity starts with
 * request code 1, and onActivityResult hands the parsed result back to the view model.
 */
package com.solretia.weenergies.screens.usage

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.FragmentEnergyChartBinding
import com.solretia.weenergies.screens.billdetails.EmptyChartStrings
import com.solretia.weenergies.screens.billdetails.UiUsageLegendItem
import com.solretia.weenergies.screens.billdetails.UsageListAdapter
import com.solretia.weenergies.screens.billdetails.history.BillHistoryActivity
import com.solretia.weenergies.uimodels.BillHeader
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.pixelsToDP
import com.solretia.weenergies.utils.setClickableSpan
import com.solretia.weenergies.view.AdapterView
import com.solretia.weenergies.view.EnergyChartState
import com.solretia.weenergies.view.EnergyChartView
import com.solretia.weenergies.view.HtmlTextView
import com.solretia.weenergies.view.TickMarksInfo
import com.solretia.weenergies.view.UsageChartMode
import com.solretia.weenergies.view.UsageServiceType
import com.solretia.weenergies.view.VerticalTextView
import org.kodein.di.generic.instance

class EnergyChartFragment : BaseMvvmFragment() {

    override val layoutResourceId = R.layout.fragment_energy_chart

    /**
     * Resolved through the Kodein instance() delegate.
     */
    override val viewModel: EnergyChartViewModel by instance()

    /**
     * Generated binding for R.layout.fragment_energy_chart, created through the base viewBinding
     * delegate with the binding's bind method.
     */
    override val binding: FragmentEnergyChartBinding by viewBinding(FragmentEnergyChartBinding::bind)

    /**
     * Looked up by id under the binding root rather than through a generated binding property, so
     * the cast to Button happens at runtime.
     */
    private lateinit var billingPeriodView: Button

    private lateinit var usageListView: AdapterView

    private lateinit var energyChartView: EnergyChartView

    private lateinit var monthlyTab: TextView

    private lateinit var yearlyTab: TextView

    private lateinit var emptyChartView: View

    private lateinit var usageListGroup: Group

    private lateinit var emptyChartTitleView: TextView

    private lateinit var emptyChartBodyView: TextView

    private lateinit var loadMoreView: HtmlTextView

    private lateinit var loadMoreDivider: View

    private lateinit var usageServiceTypeToggleBoth: TextView

    private lateinit var usageServiceTypeToggleGas: TextView

    private lateinit var usageServiceTypeToggleElectric: TextView

    private lateinit var usageServiceTypeToggleLayout: ConstraintLayout

    private lateinit var leftNumbersContainer: ConstraintLayout

    private lateinit var mainServiceUnit: VerticalTextView

    /**
     * Left axis labels usageLine1 to usageLine5 show electricity tick values unless the service
     * type is GAS, in which case they show gas values.
     */
    private lateinit var usageLine1: TextView

    private lateinit var usageLine2: TextView

    private lateinit var usageLine3: TextView

    private lateinit var usageLine4: TextView

    private lateinit var usageLine5: TextView

    private lateinit var rightNumbersContainer: ConstraintLayout

    /**
     * Right axis gas labels get text only when the service type is BOTH; otherwise
     * setUsageGraphValues sets them to null.
     */
    private lateinit var gasUsageLine1: TextView

    private lateinit var gasUsageLine2: TextView

    private lateinit var gasUsageLine3: TextView

    private lateinit var gasUsageLine4: TextView

    private lateinit var gasUsageLine5: TextView

    /**
     * Copies binding views into fields and wires every tap to a view model call; only the billing
     * period tap goes through throttle.
     */
    override fun setViewBindings() {
        super.setViewBindings()
        billingPeriodView = binding.root.findViewById(R.id.billing_period_selector)
        usageListView = binding.usageList
        energyChartView = binding.usageChart
        monthlyTab = binding.usageTabMonthly
        yearlyTab = binding.usageTabYearly
        emptyChartView = binding.usageChartEmpty
        usageListGroup = binding.usageListGroup
        emptyChartTitleView = binding.usageChartEmptyTitle
        emptyChartBodyView = binding.usageChartEmptyBody
        loadMoreView = binding.loadMoreMonthsText
        loadMoreDivider = binding.loadMoreBelowDivider
        usageServiceTypeToggleBoth = binding.usageTypeToggleBoth
        usageServiceTypeToggleGas = binding.usageTypeToggleGas
        usageServiceTypeToggleElectric = binding.usageTypeToggleElectric
        usageServiceTypeToggleLayout = binding.usageTypeToggles
        leftNumbersContainer = binding.leftChartNumbersContainer
        mainServiceUnit = binding.mainServiceUnit
        usageLine1 = binding.mainUsageGraphLine1
        usageLine2 = binding.mainUsageGraphLine2
        usageLine3 = binding.mainUsageGraphLine3
        usageLine4 = binding.mainUsageGraphLine4
        usageLine5 = binding.mainUsageGraphLine5
        rightNumbersContainer = binding.rightChartNumbersContainer
        gasUsageLine1 = binding.gasUsageGraphLine1
        gasUsageLine2 = binding.gasUsageGraphLine2
        gasUsageLine3 = binding.gasUsageGraphLine3
        gasUsageLine4 = binding.gasUsageGraphLine4
        gasUsageLine5 = binding.gasUsageGraphLine5

        billingPeriodView.setOnClickListener { onViewBillHistoryClicked() }
        monthlyTab.setOnClickListener { onMonthlyTabClick() }
        yearlyTab.setOnClickListener { onYearlyTabClick() }
        usageServiceTypeToggleBoth.setOnClickListener { onServiceTypeToggleBothClick() }
        usageServiceTypeToggleGas.setOnClickListener { onServiceTypeToggleGasClick() }
        usageServiceTypeToggleElectric.setOnClickListener { onServiceTypeToggleElectricClick() }
    }

    /**
     * Sets initial tab state and the chart and load-more listeners, then subscribes to each view
     * model stream, plus the navigator for bill history.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Marks the monthly tab before the chartMode stream reports; the first emission then sets
        // both tabs and their typefaces.
        monthlyTab.isSelected = true
        energyChartView.setItemClickListener { chartItem -> viewModel.onBarSelected(chartItem) }
        // Only the span text from bill_load_more_months_link inside bill_load_more_months is
        // clickable, and throttle stops rapid repeat taps from calling loadMaxMonths several
        // times.
        loadMoreView.setClickableSpan(R.string.bill_load_more_months, R.string.bill_load_more_months_link) {
            throttle { viewModel.loadMaxMonths() }
        }

        // Inside with(viewModel), names such as header and chartState resolve to view model
        // members; each string label only names its live subscription.
        with(viewModel) {

            subscribe(live<BillHeader>("Energy chart header") { header }) { result ->
                when (result) {
                    is Either.Right -> handleBillHeader(result.b)
                    is Either.Left -> onErrorSubmitted(result.a)
                }
            }

            subscribe(live<List<UiUsageLegendItem>>("Energy chart selected usage legend items") { selectedUsageLegendItems }) { result ->
                when (result) {
                    is Either.Right -> {
                        // Reset comes first because setUsageGraphOrientation can switch the legend
                        // to vertical but never back, so without it a vertical layout from an
                        // earlier list would stay for a wider one.
                        resetUsageGraphDefault()
                        handleUsageItems(result.b)
                        setUsageGraphOrientation()
                    }
                    is Either.Left -> onErrorSubmitted(result.a)
                }
            }

            // Chart state is passed unchanged to EnergyChartView, which draws the bars.
            subscribe(live<EnergyChartState>("Energy chart state") { chartState }) { result ->
                when (result) {
                    is Either.Right -> energyChartView.setChartState(result.b)
                    is Either.Left -> onErrorSubmitted(result.a)
                }
            }

            // Tick mark info fills both axis label columns and decides whether the right gas
            // column is shown.
            subscribe(live<TickMarksInfo>("Energy chart tick marks info") { tickMarksInfo }) { result ->
                when (result) {
                    is Either.Right -> setUsageGraphValues(result.b)
                    is Either.Left -> onErrorSubmitted(result.a)
                }
            }

            subscribe(live<UsageChartMode>("Energy chart mode") { chartMode }) { result ->
                when (result) {
                    is Either.Right -> {
                        val mode = result.b
                        monthlyTab.isSelected = mode == UsageChartMode.MONTHLY
                        yearlyTab.isSelected = mode == UsageChartMode.YEARLY

                        // Any mode other than MONTHLY bolds the yearly tab, so exactly one of the
                        // two tabs is bold.
                        val monthlyTabStyle = if (mode == UsageChartMode.MONTHLY) Typeface.BOLD else Typeface.NORMAL
                        val yearlyTabStyle = if (mode == UsageChartMode.MONTHLY) Typeface.NORMAL else Typeface.BOLD

                        monthlyTab.setTypeface(null, monthlyTabStyle)
                        yearlyTab.setTypeface(null, yearlyTabStyle)
                    }
                    is Either.Left -> onErrorSubmitted(result.a)
                }
            }

            subscribe(live<EmptyChartStrings>("Energy chart empty state strings") { chartEmptyStateStrings }) { result ->
                when (result) {
                    is Either.Right -> {
                        val strings = result.b
                        emptyChartTitleView.text = getString(strings.title)
                        emptyChartBodyView.text = getString(strings.body)
                        // The body is hidden when its resource equals StringResource.EMPTY; the
                        // title is always shown while the empty view is visible.
                        emptyChartBodyView.visibility = if (strings.body != StringResource.EMPTY) View.VISIBLE else View.GONE
                    }
                    is Either.Left -> onErrorSubmitted(result.a)
                }
            }

            subscribe(live<Boolean>("Energy empty chart") { chartEmptyStateVisible }) { result ->
                when (result) {
                    is Either.Right -> {
                        val empty = result.b

                        // Swap the usage list and axis numbers for the empty-chart view
                        usageListGroup.visibility = if (empty) View.INVISIBLE else View.VISIBLE
                        emptyChartView.visibility = if (empty) View.VISIBLE else View.GONE

                        leftNumbersContainer.visibility = if (empty) View.GONE else View.VISIBLE
                        // This only hides the right axis; it is shown again only when
                        // setUsageGraphValues gets tick marks with service type BOTH.
                        if (empty) rightNumbersContainer.visibility = View.GONE
                    }

                    is Either.Left -> onErrorSubmitted(result.a)
                }
            }

            subscribe(live<Boolean>("Energy chart load more visibility") { loadMoreVisibility }) { result ->
                when (result) {
                    is Either.Right -> {
                        // The load-more text and its divider always share one visibility.
                        loadMoreView.visibility = if (result.b) View.VISIBLE else View.GONE
                        loadMoreDivider.visibility = if (result.b) View.VISIBLE else View.GONE
                    }
                    is Either.Left -> onErrorSubmitted(result.a)
                }
            }

            // Shows or removes the Both/Gas/Electric toggle row as a whole.
            subscribe(live<Boolean>("Usage service type toggle layout visible") { filterServiceTypeVisibility }) { result ->
                when (result) {
                    is Either.Right -> usageServiceTypeToggleLayout.visibility = if (result.b) View.VISIBLE else View.GONE
                    is Either.Left -> onErrorSubmitted(result.a)
                }
            }

            subscribe(live<UsageServiceType>("Usage filter toggle selection") { filterToggleSelection }) { result ->
                when (result) {
                    is Either.Right -> {
                        val serviceType = result.b
                        // Each toggle compares against a different enum value, so at most one
                        // toggle is selected at a time.
                        usageServiceTypeToggleBoth.isSelected = serviceType == UsageServiceType.BOTH
                        usageServiceTypeToggleElectric.isSelected = serviceType == UsageServiceType.ELECTRIC
                        usageServiceTypeToggleGas.isSelected = serviceType == UsageServiceType.GAS
                    }
                    is Either.Left -> onErrorSubmitted(result.a)
                }
            }
        }

        // Request code 1 must match the branch in onActivityResult, or the picked bill is never
        // delivered to the view model.
        subscribe(viewModel.navigator.live { launchBillHistoryScreen }) { either ->
            when (either) {
                is Either.Right -> BillHistoryActivity.startForResult(this, either.b, 1, true)
                is Either.Left -> onErrorSubmitted(either.a)
            }
        }
    }

    /**
     * Both the visible text and the accessibility description come from the view model's string
     * resources.
     */
    private fun handleBillHeader(billHeader: BillHeader) {
        billingPeriodView.text = getString(billHeader.billingPeriod)
        billingPeriodView.contentDescription = getString(billHeader.billingPeriodContentDescription)
    }

    /**
     * A new adapter is built for every list, replacing the previous one.
     */
    private fun handleUsageItems(usageItems: List<UiUsageLegendItem>) {
        usageListView.adapter = UsageListAdapter(usageItems)
    }

    /**
     * Restores the horizontal legend with dividers between items before each new list is measured.
     */
    private fun resetUsageGraphDefault() {
        usageListView.orientation = LinearLayout.HORIZONTAL
        usageListView.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
    }

    /**
     * The legend's x position is only known after layout, so the check runs in a global layout
     * listener. The listener removes itself after its first call, so it runs once per legend
     * update. Example: if the legend's left edge lands at 12dp it becomes vertical with no
     * dividers, while at 24dp it stays horizontal.
     */
    private fun setUsageGraphOrientation() {
        usageListView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val xValue = pixelsToDP(usageListView.x, resources.displayMetrics.densityDpi)
                // Not enough room beside the chart: stack the legend vertically
                if (xValue <= 16F) {
                    usageListView.orientation = LinearLayout.VERTICAL
                    usageListView.showDividers = LinearLayout.SHOW_DIVIDER_NONE
                }
                usageListView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * Chooses which values go on each axis column from the service type. BOTH: electricity unit
     * and values on the left, gas values on the visible right column. ELECTRIC: electricity on the
     * left, right column hidden and cleared. GAS: gas unit and gas values on the left, right
     * column hidden and cleared.
     */
    private fun setUsageGraphValues(tickMarksInfo: TickMarksInfo) {
        val hideRightContainer = tickMarksInfo.usageServiceType != UsageServiceType.BOTH
        rightNumbersContainer.visibility = if (hideRightContainer) View.GONE else View.VISIBLE

        // Electricity is the main left axis whenever it is charted, so only GAS alone moves gas
        // values onto the left.
        val mainServiceTypeText =
            if (tickMarksInfo.usageServiceType == UsageServiceType.BOTH ||
                tickMarksInfo.usageServiceType == UsageServiceType.ELECTRIC) {
                R.string.usage_graph_electricity_energy
            } else {
                R.string.usage_graph_gas_energy
            }

        mainServiceUnit.text = getString(mainServiceTypeText)
        usageLine1.text = if (tickMarksInfo.usageServiceType == UsageServiceType.BOTH ||
            tickMarksInfo.usageServiceType == UsageServiceType.ELECTRIC) {
            tickMarksInfo.firstValueElectricity
        } else {
            tickMarksInfo.firstValueGas
        }
        usageLine2.text = if (tickMarksInfo.usageServiceType == UsageServiceType.BOTH ||
            tickMarksInfo.usageServiceType == UsageServiceType.ELECTRIC) {
            tickMarksInfo.secondValueElectricity
        } else {
            tickMarksInfo.secondValueGas
        }
        usageLine3.text = if (tickMarksInfo.usageServiceType == UsageServiceType.BOTH ||
            tickMarksInfo.usageServiceType == UsageServiceType.ELECTRIC) {
            tickMarksInfo.thirdValueElectricity
        } else {
            tickMarksInfo.thirdValueGas
        }
        usageLine4.text = if (tickMarksInfo.usageServiceType == UsageServiceType.BOTH ||
            tickMarksInfo.usageServiceType == UsageServiceType.ELECTRIC) {
            tickMarksInfo.fourthValueElectricity
        } else {
            tickMarksInfo.fourthValueGas
        }
        usageLine5.text = if (tickMarksInfo.usageServiceType == UsageServiceType.BOTH ||
            tickMarksInfo.usageServiceType == UsageServiceType.ELECTRIC) {
            tickMarksInfo.fifthValueElectricity
        } else {
            tickMarksInfo.fifthValueGas
        }

        // Gas labels are set to null outside BOTH, which clears text left over from an earlier
        // BOTH state even though the column is hidden.
        val gasVisible = tickMarksInfo.usageServiceType == UsageServiceType.BOTH
        gasUsageLine1.text = when {
            gasVisible -> tickMarksInfo.firstValueGas
            else -> null
        }
        gasUsageLine2.text = when {
            gasVisible -> tickMarksInfo.secondValueGas
            else -> null
        }
        gasUsageLine3.text = when {
            gasVisible -> tickMarksInfo.thirdValueGas
            else -> null
        }
        gasUsageLine4.text = when {
            gasVisible -> tickMarksInfo.fourthValueGas
            else -> null
        }
        gasUsageLine5.text = when {
            gasVisible -> tickMarksInfo.fifthValueGas
            else -> null
        }
    }

    /**
     * Opts into activity result delivery, which onActivityResult needs to receive the bill history
     * pick.
     */
    override fun shouldRegisterForActivityResult() = true

    /**
     * Only request code 1 is handled; other codes are ignored.
     */
    override fun onActivityResult(data: Intent?, requestCode: Int, resultCode: Int) {
        super.onActivityResult(data, requestCode, resultCode)

        when (requestCode) {
            1 -> {
                // A null result Intent returns early, so the view model is not called and the
                // current bill stays selected.
                val billDetailsParameters = BillHistoryActivity.parseResult(data ?: return)
                viewModel.onBillHistoryItemSelected(billDetailsParameters)
            }
        }
    }

    /**
     * Throttled so repeated taps do not ask the view model for several bill history launches.
     */
    private fun onViewBillHistoryClicked() = throttle { viewModel.viewBillHistory() }

    /**
     * The tab's selected state and bold style change only when the chartMode stream emits, not
     * here.
     */
    private fun onMonthlyTabClick() {
        viewModel.onSelectMonthlyChart()
    }

    private fun onYearlyTabClick() {
        viewModel.onSelectYearlyChart()
    }

    /**
     * Selection state of the toggles comes back through filterToggleSelection rather than being
     * set directly on tap.
     */
    private fun onServiceTypeToggleBothClick() {
        viewModel.onUsageServiceTypeClick(UsageServiceType.BOTH)
    }

    private fun onServiceTypeToggleGasClick() {
        viewModel.onUsageServiceTypeClick(UsageServiceType.GAS)
    }

    private fun onServiceTypeToggleElectricClick() {
        viewModel.onUsageServiceTypeClick(UsageServiceType.ELECTRIC)
    }
}
