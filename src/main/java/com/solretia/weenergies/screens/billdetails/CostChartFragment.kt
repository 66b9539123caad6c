/*
 * Renders the cost chart, its legend and the notes under it from CostChartViewModel streams.
 * setViewBindings copies views out of the binding and wires the monthly and yearly tabs.
 * onViewCreated subscribes to each stream, turning a Right value into view updates and a Left into
 * onErrorSubmitted. Taps on bars, tabs, the load-more link and the budget link call back into the
 * view model, whose navigator then asks for the bill history or payment options screens. A bill
 * picked on the bill history screen comes back through onActivityResult as an index.
 */
package com.solretia.weenergies.screens.billdetails

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.FragmentCostChartBinding
import com.solretia.weenergies.screens.billdetails.history.BillHistoryActivity
import com.solretia.weenergies.screens.paymentoptions.PaymentOptionsActivity
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.pixelsToDP
import com.solretia.weenergies.utils.setClickableSpan
import com.solretia.weenergies.view.AdapterView
import com.solretia.weenergies.view.CostChartView
import com.solretia.weenergies.view.HtmlTextView
import com.solretia.weenergies.view.UsageChartMode
import org.kodein.di.generic.instance

const val USAGE_EDGE_BOUNDARY = 16

class CostChartFragment : BaseMvvmFragment() {

    override val viewModel: CostChartViewModel by instance()
    override val binding by viewBinding(FragmentCostChartBinding::bind)
    override val layoutResourceId = R.layout.fragment_cost_chart

    /**
     * Lateinit views filled in setViewBindings, which must run before onViewCreated reads them.
     */
    private lateinit var usageListView: AdapterView
    private lateinit var costChartView: CostChartView
    private lateinit var monthlyTab: TextView
    private lateinit var yearlyTab: TextView

    private lateinit var emptyChartView: View

    private lateinit var emptyChartTitleView: TextView
    private lateinit var emptyChartBodyView: TextView

    private lateinit var budgetLineView: TextView
    private lateinit var budgetLineDivider: View

    private lateinit var usageListGroup: Group

    private lateinit var loadMoreView: HtmlTextView
    private lateinit var loadMoreDivider: View

    /**
     * Opts in to the base class's result delivery so bill history selections reach
     * onActivityResult.
     */
    override fun shouldRegisterForActivityResult() = true

    override fun setViewBindings() {
        super.setViewBindings()
        usageListView = binding.usageList
        costChartView = binding.usageChart

        monthlyTab = binding.usageTabMonthly
        yearlyTab = binding.usageTabYearly

        emptyChartView = binding.usageChartEmpty

        usageListGroup = binding.usageListGroup

        emptyChartTitleView = binding.usageChartEmptyTitle
        emptyChartBodyView = binding.usageChartEmptyBody

        budgetLineView = binding.budgetLineNote
        budgetLineDivider = binding.budgetLineBelowDivider

        loadMoreView = binding.loadMoreMonthsText
        loadMoreDivider = binding.loadMoreBelowDivider

        // Tab taps only call the view model; the tabs change their selected look when chartMode
        // emits.
        monthlyTab.setOnClickListener { onMonthlyTabClick() }
        yearlyTab.setOnClickListener { onYearlyTabClick() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the link part of the load-more text is clickable, and tapping it asks the view
        // model to load the longest history.
        loadMoreView.setClickableSpan(R.string.bill_load_more_months, R.string.bill_load_more_months_link) {
            throttle { viewModel.loadMaxMonths() }
        }
        // Marks monthly as selected up front, matching the view model's default mode, until
        // chartMode emits.
        monthlyTab.isSelected = true
        // Each bar reports its date, and the view model looks up the bill with that end date.
        costChartView.setItemClickListener {
            viewModel.onBarSelected(it)
        }
        // Order matters: the legend is reset to horizontal with middle dividers, filled with the
        // new items, and then checked after layout, so every new list starts horizontal before it
        // may be stacked.
        viewModel.live("Selected usage legend items") { selectedUsageLegendItems }.subscribe { either ->
            when (either) {
                is Either.Right -> {
                    resetUsageGraphDefault()
                    handleUsageItems(either.b)
                    setUsageGraphOrientation()
                }
                is Either.Left -> onErrorSubmitted(either.a)
            }
        }
        viewModel.live("Cost Chart state") { chartState }.subscribe {
            when (it) {
                is Either.Right -> costChartView.setChartState(it.b)
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
        viewModel.live("Cost Chart mode") { chartMode }.subscribe {
            when (it) {
                is Either.Right -> {
                    val usageChartMode = it.b
                    monthlyTab.isSelected = usageChartMode == UsageChartMode.MONTHLY
                    yearlyTab.isSelected = usageChartMode == UsageChartMode.YEARLY
                    // Android's Typeface styles use 1 for bold and 0 for normal; xor 1 flips the
                    // value, so in monthly mode the monthly tab gets 1 and yearly 0, and yearly
                    // mode gives the reverse.
                    val selectedStyle = if (usageChartMode == UsageChartMode.MONTHLY) 1 else 0
                    monthlyTab.setTypeface(null, selectedStyle)
                    yearlyTab.setTypeface(null, selectedStyle xor 1)
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
        // Only a defined Option sets the note text with its clickable link; an empty Option leaves
        // the old text, and budgetLineVisibility hides the note separately.
        viewModel.live("Cost Chart Budget line text") { budgetLineText }.subscribe { either ->
            when (either) {
                is Either.Right -> either.b.orNull()?.let { text ->
                    budgetLineView.setClickableSpan(
                        text,
                        R.string.bill_budget_line_link
                    ) {
                        throttle { viewModel.onBudgetBillingNoteClick() }
                    }
                }
                is Either.Left -> onErrorSubmitted(either.a)
            }

        }
        // The load-more text and its divider are shown or hidden together.
        viewModel.live("Cost chart load months button visibility") { loadMoreVisibility }.subscribe {
            when (it) {
                is Either.Right -> {
                    loadMoreView.visibility = if (it.b) View.VISIBLE else View.GONE
                    loadMoreDivider.visibility = if (it.b) View.VISIBLE else View.GONE
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
        viewModel.live("Cost Chart Budget line visibility") { budgetLineVisibility }.subscribe {
            when (it) {
                is Either.Right -> {
                    budgetLineView.visibility = if (it.b) View.VISIBLE else View.GONE
                    budgetLineDivider.visibility = if (it.b) View.VISIBLE else View.GONE
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        viewModel.live("Cost Chart empty state strings") { chartEmptyStateStrings }.subscribe {
            when (it) {
                is Either.Right -> {
                    emptyChartTitleView.text = getString(it.b.title)
                    emptyChartBodyView.text = getString(it.b.body)
                    // An EMPTY body means the history is already long enough, so the body line is
                    // removed from the layout.
                    emptyChartBodyView.visibility = if (it.b.body == StringResource.EMPTY) View.GONE else View.VISIBLE
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
        viewModel.live("Empty cost chart") { chartEmptyStateVisible }.subscribe {
            when (it) {
                is Either.Right -> {
                    // INVISIBLE keeps the legend's space in the layout while the empty message
                    // shows; the empty view uses GONE when it is hidden.
                    usageListGroup.visibility = if (it.b) View.INVISIBLE else View.VISIBLE
                    emptyChartView.visibility = if (it.b) View.VISIBLE else View.GONE
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        // The view model emits here from onLaunchBillHistoryScreen, and the chosen bill comes back
        // in onActivityResult.
        viewModel.navigator.live { launchBillHistoryScreen }.subscribe {
            when (it) {
                is Either.Right -> BillHistoryActivity.startForResult(this, it.b, REQUEST_CODE_BILL_HISTORY)
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
        // The budget note link leads to the payment options screen.
        viewModel.navigator.live { launchManageBillingScreen }.subscribe {
            when (it) {
                is Either.Right -> PaymentOptionsActivity.start(requireContext())
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
    }

    private fun handleUsageItems(usageItems: List<UiUsageLegendItem>) {
        usageListView.setAdapter(UsageListAdapter(usageItems))
    }

    private fun resetUsageGraphDefault(){
        usageListView.setOrientation(LinearLayout.HORIZONTAL)
        usageListView.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE)
    }

    // Stacks the legend vertically once laid out if it sits too close to the left edge
    private fun setUsageGraphOrientation() {
        // The listener runs after the next layout pass, once the list's position is known.
        usageListView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The list's x offset inside its parent serves as the padding on its left.
                val listItemPadding: Float = usageListView.x
                // Converted to dp so the threshold below does not change with screen density.
                val dpx = pixelsToDP(listItemPadding, resources.displayMetrics.densityDpi)

                // An offset of LIST_ITEM_PADDING (16 dp) or less stacks the legend vertically with
                // no dividers; for example, 12 dp stacks it and 20 dp keeps it horizontal.
                if (dpx <= LIST_ITEM_PADDING) {
                    usageListView.setOrientation(LinearLayout.VERTICAL)
                    usageListView.setShowDividers(LinearLayout.SHOW_DIVIDER_NONE)
                }

                // Removed after the first pass so the check runs once per new list; left in place,
                // it would run again on every later layout.
                usageListView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * Only bill history results are handled; a null intent means no bill was chosen, and otherwise
     * the parsed index goes to the view model.
     */
    override fun onActivityResult(data: Intent?, requestCode: Int, resultCode: Int) {
        super.onActivityResult(data, requestCode, resultCode)
        when (requestCode) {
            REQUEST_CODE_BILL_HISTORY -> {
                val dataNotNull = data ?: return
                val selectedBill = BillHistoryActivity.parseResult(dataNotNull)
                viewModel.onBillHistoryItemSelected(selectedBill)
            }
        }
    }

    private fun onMonthlyTabClick() {
        viewModel.onSelectMonthlyChart()
    }

    private fun onYearlyTabClick() {
        viewModel.onSelectYearlyChart()
    }

    companion object {
        /**
         * Left-offset threshold in dp below which the legend is stacked vertically.
         */
        private const val LIST_ITEM_PADDING = 16
        /**
         * Holds the same value as the top-level REQUEST_CODE_BILL_HISTORY, and is the one this
         * class's code resolves to.
         */
        private const val REQUEST_CODE_BILL_HISTORY = 1
    }
}
