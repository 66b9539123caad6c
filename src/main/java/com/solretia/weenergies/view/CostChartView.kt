/*
 * Draws a cost bar chart as a horizontal RecyclerView of bars, each split into electricity and gas
 * segments, over a background image of scale lines, with an optional threshold line and label.
 * setChartState computes a chart maximum rounded to the scale step, turns each CostBar into a
 * UiCostChartBar carrying that maximum plus year-boundary and selection flags, and submits the
 * list to the inner adapter. Each view holder sizes its segments as fractions of that maximum and
 * reports taps by date through itemClickListener. setChartState relies on the views assigned in
 * onFinishInflate.
 */
package com.solretia.weenergies.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import arrow.core.extensions.list.foldable.isNotEmpty
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseViewHolder
import com.solretia.weenergies.databinding.CostChartBinding
import com.solretia.weenergies.databinding.ListCostChartBarBinding
import com.solretia.weenergies.utils.setMargin
import com.solretia.weenergies.utils.shortMonthFormatWithYear
import com.solretia.weenergies.utils.SimpleListAdapter
import org.threeten.bp.LocalDate
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max

class CostChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): ConstraintLayout(context, attrs, defStyleAttr) {
    lateinit var binding: CostChartBinding

    lateinit var background: ImageView
    lateinit var chartBars: RecyclerView
    lateinit var thresholdLine: View
    lateinit var thresholdLabel: TextView

    /**
     * Size of the last bar list given to setChartState; used to spot the final index when deciding
     * which bars show a year.
     */
    private var barCount = 0
    /**
     * Resolved once at construction and handed to ChartBackground as the colour of the scale
     * lines.
     */
    private val scaleColor = ContextCompat.getColor(context, R.color.very_light_gray)

    /**
     * Called with the tapped bar's date; the default does nothing.
     */
    var itemClickListener: (LocalDate) -> Unit = {}
    /**
     * The JvmName keeps this method's JVM signature apart from the setter generated for the
     * itemClickListener property.
     */
    @JvmName("setItemClickListenerOf") fun setItemClickListener(listener: (LocalDate) -> Unit) { itemClickListener = listener }

    inner class CostChartBarViewHolder(
        parent: ViewGroup) :
        BaseViewHolder<UiCostChartBar>(parent, R.layout.list_cost_chart_bar) {

        override val binding = ListCostChartBarBinding.bind(itemView)

        /**
         * Stored on each bind because the click listener is attached only once in setViewBindings;
         * after recycling, taps report the current item's date, and a tap before the first bind is
         * ignored.
         */
        private var dateId: LocalDate? = null

        lateinit var barContainer: View
        lateinit var gasBar: View
        lateinit var electricityBar: View
        lateinit var barLabel: TextView
        lateinit var boundaryLine: View
        lateinit var yearLabel: TextView
        override fun setViewBindings() {
            super.setViewBindings()

            barContainer = itemView.findViewById(R.id.cost_chart_bar_container)
            gasBar = itemView.findViewById(R.id.cost_gas_bar)
            electricityBar = itemView.findViewById(R.id.cost_electricity_bar)
            barLabel = itemView.findViewById(R.id.cost_bar_label)
            boundaryLine = itemView.findViewById(R.id.cost_year_boundary_line)
            yearLabel = itemView.findViewById(R.id.cost_year_label)

            barContainer.setOnClickListener { onUsageBarClicked() }
        }

        override fun bind(item: UiCostChartBar) {
            super.bind(item)
            this@CostChartBarViewHolder.dateId = item.dateId
            setChartMode(item.chartMode)
            setBarProperties(item)
            setBarContentDescription(item)

            setSelectionState(item.isSelected)
        }


        private fun onUsageBarClicked() {
            dateId?.let { itemClickListener(it) }
        }

        /**
         * Index 0 is the bar width, 1 the width of the whole item (its highlight area) and 2 the
         * total outer margin, split evenly: a 10px margin gives 5px on each side, and integer
         * division drops the odd pixel of an odd margin.
         */
        private fun setChartMode(chartMode: UsageChartMode) {
            val resources = itemView.resources
            val barDimens = when (chartMode) {
                UsageChartMode.MONTHLY -> {
                    listOf(
                        resources.getDimensionPixelSize(R.dimen.monthly_chart_bar_width),
                        resources.getDimensionPixelSize(R.dimen.monthly_chart_highlight_width),
                        resources.getDimensionPixelSize(R.dimen.monthly_chart_outer_margin)
                    )
                }
                UsageChartMode.YEARLY -> {
                    listOf(
                        resources.getDimensionPixelSize(R.dimen.yearly_chart_bar_width),
                        resources.getDimensionPixelSize(R.dimen.yearly_chart_highlight_width),
                        resources.getDimensionPixelSize(R.dimen.yearly_chart_outer_margin)
                    )
                }
            }

            barContainer.layoutParams.width = barDimens[0]
            itemView.layoutParams.width = barDimens[1]
            itemView.setMargin(left = barDimens[2] / 2, right = barDimens[2] / 2)
        }

        private fun setBarProperties(item: UiCostChartBar) {
            // Each segment's height is its charge over the shared chart maximum, e.g. 45 / 60
            // gives 75% of the container; setBarHeightRatio clamps the ratio to 0..1.
            setBarHeightRatio(electricityBar, item.electricCharges / item.chartMax)
            setBarHeightRatio(gasBar, item.gasCharges / item.chartMax)

            // The electricity bar gets the tip drawable only when the gas charge is zero or less;
            // otherwise it gets a plain colour.
            electricityBar.setBackgroundResource(
                if (item.gasCharges > 0)
                    R.color.chart_electric_color
                 else
                    R.drawable.usage_chart_bar_tip
            )

            barLabel.text = item.label
            // The year text and boundary line appear only on bars flagged showYear by
            // setChartState.
            yearLabel.text = if (item.showYear) item.dateId.year.toString() else ""
            boundaryLine.visibility = if (item.showYear) View.VISIBLE else View.GONE
        }

        /**
         * Starts with the month and year; charges under 0.01 are left out, so a bar with neither
         * charge reads just its date.
         */
        private fun setBarContentDescription(item: UiCostChartBar) {
            val contentDescription = StringBuilder("${item.dateId.shortMonthFormatWithYear()}. ")
            if (item.electricCharges >= 0.01) {
                contentDescription.append(context.getString(R.string.usage_chart_bar_content_description_electric, item.electricCharges))
            }
            if (item.gasCharges >= 0.01) {
                contentDescription.append(context.getString(R.string.usage_chart_bar_content_description_gas, item.gasCharges))
            }
            itemView.contentDescription = contentDescription.toString()
        }

        /**
         * The layout params are reassigned, not just mutated, so the new percent height takes
         * effect; a ratio of 1.2 becomes 1 and a negative one becomes 0.
         */
        private fun setBarHeightRatio(bar: View, ratio: Float) {
            (bar.layoutParams as LayoutParams).also {
                it.matchConstraintPercentHeight = ratio.coerceIn(0f, 1f)
            }.run { bar.layoutParams = this }
        }

        /**
         * Selected bars get the selected backgrounds and a bold font; all others revert to the
         * unselected colours and a medium font, which matters because holders are reused.
         */
        private fun setSelectionState(isSelected: Boolean) {
            itemView.setBackgroundResource(
                if (isSelected) R.color.chart_bar_selected_color
                else R.color.chart_bar_unselected_color)
            barLabel.setBackgroundResource(
                if (isSelected) R.color.chart_label_selected_color
                else R.color.chart_label_unselected_color)

            val typefaceId = if(isSelected) R.font.roboto_bold else R.font.roboto_medium
            val typeface = ResourcesCompat.getFont(itemView.context, typefaceId)
            yearLabel.typeface = typeface
            barLabel.typeface = typeface
        }
    }

    /**
     * Inner so its holders can reach itemClickListener; items are keyed by dateId, so two bars
     * with the same date count as the same item.
     */
    inner class CostChartAdapter:
        SimpleListAdapter<UiCostChartBar, LocalDate, CostChartBarViewHolder>({it.dateId}) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CostChartBarViewHolder {
            return CostChartBarViewHolder(parent)
        }
    }

    init {
        // Attaches the inflated layout directly to this view.
        LayoutInflater.from(context).inflate(R.layout.cost_chart, this, true)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = CostChartBinding.bind(this)

        background = binding.costChartBackground
        chartBars = binding.costChartBars
        thresholdLine = binding.costChartThresholdLine
        thresholdLabel = binding.costChartThresholdLabel

        // The adapter must be set here because setChartState casts chartBars.adapter to
        // CostChartAdapter.
        chartBars.adapter = CostChartAdapter()
    }

    fun setChartState(state: CostChartState) {
        // Destructuring binds by position, so these names must stay in the order of
        // CostChartState's component functions.
        val (
            chartMode,
            chartScale,
            maxCharge,
            chartBarItems,
            selectedItemIndex,
            thresholdValue) = state

        // A missing threshold counts as 0 and so never raises the range.
        val maxScale = getChartRange(chartScale, maxCharge, thresholdValue ?: 0F)

        barCount = chartBarItems.size

        val chartBars = chartBarItems
            .mapIndexed { index, costBar ->
                UiCostChartBar(
                    costBar.date,
                    costBar.electricCharges,
                    costBar.gasCharges,
                    maxScale,
                    chartMode.labelFormatter(costBar.date),
                    chartMode == UsageChartMode.MONTHLY && (index == barCount - 1 || costBar.date.year > chartBarItems[index + 1].date.year),
                    selectedItemIndex != null && index == selectedItemIndex,
                    chartMode
                )
            }
        (this@CostChartView.chartBars.adapter as CostChartAdapter).submitList(chartBars)
        // Posted so the scroll runs after the list is laid out; a null selection scrolls to the
        // first bar.
        this@CostChartView.chartBars.post { if (chartBars.isNotEmpty()) this@CostChartView.chartBars.smoothScrollToPosition(selectedItemIndex ?: 0) }

        drawScaleLines(maxScale, chartScale, thresholdValue)
        setThresholdLine(maxScale, thresholdValue)
        // The selected bar is read from the original CostBar list for the chart's own description.
        val selectedItem = selectedItemIndex?.let { chartBarItems[it] }

        updateContentDescription(thresholdValue, selectedItem)
    }

    /**
     * Rounds the maximum cost up past the next scale step and the threshold up to a step, then
     * takes the larger: scale 20, cost 45 and threshold 50 give max(60, 60) = 60, and a cost of
     * exactly 40 still gives 60, so bars never reach the top.
     */
    private fun getChartRange(scale: Int, maxCost: Float, threshold: Float): Int {
        val chartRange =
            max(
                (floor(maxCost / scale) + 1) * scale, ceil(threshold / scale) * scale)
        return chartRange.toInt()
    }


    /**
     * Joins a threshold sentence and a selected-date-and-total sentence; with neither, the
     * description becomes empty.
     */
    private fun updateContentDescription(
        threshold: Float?,
        selectedItem: CostBar?
    ) {
        val selectedItemDate = selectedItem?.date
        val selectedItemCost = selectedItem?.let { it.gasCharges + it.electricCharges }
        val contentDescription = StringBuilder()
        if (threshold != null) {
            contentDescription.append(context.getString(R.string.usage_chart_content_description_threshold, threshold))
        }
        if (selectedItem != null) {
            contentDescription.append(context.getString(R.string.usage_chart_content_description_item, selectedItemDate, selectedItemCost))
        }
        this.contentDescription = contentDescription.toString()
    }

    private fun drawScaleLines(maxScale: Int, chartScale: Int, goalLevel: Float?) {
        val stroke = resources.getDimension(R.dimen.chart_default_line_width)
        // One scale line per step from 0 up to maxScale, e.g. max 60 and step 20 give lines at 0,
        // 20, 40 and 60.
        background.setImageDrawable(ChartBackground((0..maxScale step chartScale).map { it.toFloat() }, goalLevel, stroke, scaleColor))
    }

    private fun setThresholdLine(maxScale: Int, thresholdValue: Float?) {
        if (thresholdValue == null) {
                thresholdLabel.visibility = View.GONE
                thresholdLine.visibility = View.GONE
        } else {
            thresholdLine.visibility = View.VISIBLE
            thresholdLabel.visibility = View.VISIBLE
            (thresholdLine.layoutParams as LayoutParams).verticalBias = 1 - (thresholdValue / maxScale)

            thresholdLabel.text =
                resources.getString(R.string.usd_format, thresholdValue)
        }
    }
}
