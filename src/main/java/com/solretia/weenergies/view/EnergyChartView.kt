/*
 * Draws a bar chart of gas and electric charges as a horizontal RecyclerView over an image of
 * scale lines. The view inflates its layout into itself and binds its child views in
 * onFinishInflate, which must run before setChartState because that method reads chartBars and
 * background. setChartState turns an EnergyChartState into UiEnergyChartBar rows, rounding both
 * maxima up, then submits the rows, scrolls to the selected bar and refreshes the accessibility
 * text. Each inner view holder sizes, colours and labels one bar and reports taps, as the bar's
 * date, to itemClickListener.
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
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseViewHolder
import com.solretia.weenergies.databinding.EnergyChartBinding
import com.solretia.weenergies.databinding.ListEnergyChartBarBinding
import com.solretia.weenergies.utils.SimpleListAdapter
import com.solretia.weenergies.utils.setMargin
import com.solretia.weenergies.utils.shortMonthFormatWithYear
import org.threeten.bp.LocalDate

class EnergyChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    lateinit var binding: EnergyChartBinding

    // Renamed getter so it does not clash with View.getBackground()
    @get:JvmName("getBackground_2")
    lateinit var background: ImageView
    lateinit var chartBars: RecyclerView
    private var barCount: Int = 0
    /**
     * Resolved once when the view is constructed and reused by every drawScaleLines call.
     */
    private val scaleColor: Int = ContextCompat.getColor(context, R.color.very_light_gray)
    var itemClickListener: (LocalDate) -> Unit = {}
    /**
     * The property's own setter already has the JVM signature setItemClickListener(Function1), so
     * this function is renamed on the JVM to avoid the clash; from Kotlin both set the same field.
     */
    @JvmName("setItemClickListenerOf") fun setItemClickListener(listener: (LocalDate) -> Unit) { itemClickListener = listener }

    init {
        // attachToRoot is true, so the layout's views become children of this ConstraintLayout,
        // which lets EnergyChartBinding.bind(this) find them later.
        LayoutInflater.from(context).inflate(R.layout.energy_chart, this, true)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = EnergyChartBinding.bind(this)
        background = binding.usageChartBackground
        chartBars = binding.usageChartBars

        // The adapter is an inner class, so its view holders read itemClickListener from this view
        // at tap time; a listener replaced later takes effect without rebinding.
        chartBars.adapter = EnergyChartAdapter()
    }

    fun setChartState(state: EnergyChartState) {
        val (mode, _, _, chartMax, chartMaxElectric, list, selectedIndex) = state
        // Both maxima are converted to Int before rounding and then serve as the denominators of
        // bar heights: gas bars scale against roundedChartMax and electric bars against
        // roundedChartMaxElectric.
        val roundedChartMax = roundUsageGraphValues(chartMax.toInt())
        val roundedChartMaxElectric = roundUsageGraphValues(chartMaxElectric.toInt())
        // The year label goes on the last bar and on each bar whose next bar falls in another
        // year, as bills come newest first and, after the yearly view, oldest first. The
        // `i == list.size - 1` test comes first, so `list[i + 1]` is never read past the end.
        val uiBars = list.mapIndexed { i, bar ->
            val showYear = mode == UsageChartMode.MONTHLY
                    && (i == list.size - 1
                    || bar.date.year != list[i + 1].date.year)
            UiEnergyChartBar(
                dateId = bar.date,
                electricCharges = bar.electricCharges,
                gasCharges = bar.gasCharges,
                chartMax = roundedChartMax,
                chartMaxElectric = roundedChartMaxElectric,
                label = mode.labelFormatter(bar.date),
                showYear = showYear,
                isSelected = selectedIndex != null && i == selectedIndex,
                chartMode = mode
            )
        }

        barCount = uiBars.size
        (chartBars.adapter as EnergyChartAdapter).submitList(uiBars)
        // Posting defers the scroll until the main thread's current work is done, after the new
        // list has been submitted; the empty check avoids a scroll when there are no bars, and a
        // null selectedIndex scrolls to the first bar.
        chartBars.post {
            if (uiBars.isNotEmpty()) {
                chartBars.smoothScrollToPosition(selectedIndex ?: 0)
            }
        }

        drawScaleLines()

        val selectedItem = state.selected?.let {
            state.items[it]
        }
        updateContentDescription(selectedItem)
    }

    /**
     * Sets this view's accessibility text to the selected bar's date and its gas plus electric
     * charge, or to an empty string when nothing is selected.
     */
    private fun updateContentDescription(selectedItem: EnergyBar?) {
        val usageDate = selectedItem?.date
        val usage = selectedItem?.let {
            it.gasCharges + it.electricCharges
        }
        contentDescription = StringBuilder().apply {
            if (selectedItem != null) {
                append(context.getString(
                    R.string.usage_chart_content_description_item,
                    usageDate, usage
                ))
            }
        }.toString()
    }


    /**
     * Draws scale lines in the background.
     */
    private fun drawScaleLines() {
        val lineWidth = resources.getDimension(R.dimen.chart_default_line_width)

        // Positions of the background scale lines
        val scales = listOf(0F, 1F, 2F, 3F, 4F, 5F)
        // The six positions, the line width and the colour resolved at construction go to
        // ChartBackground, whose result replaces the background image on every setChartState call.
        val chartBackground = ChartBackground(scales, null, lineWidth, scaleColor)
        background.setImageDrawable(chartBackground)
    }


    /**
     * Rounds a maximum up to the next multiple of a step chosen by size: 10 up to 100, 100 from
     * 101 to 1000, 1000 from 1001 to 9999, 10000 above. So 37 becomes 40, 100 stays 100, 101
     * becomes 200, 1001 becomes 2000 and 12345 becomes 20000; zero stays 0 and negatives become 0.
     */
    private fun roundUsageGraphValues(sliced: Int): Int {
        //if between 0 and 100, round to the highest tens
        return if (sliced in 0..100) {
            if (sliced % 10 == 0) {
                sliced
            } else {
                // For 37, 37 % 10 is 7, so plus is 3 and the result is 40.
                val plus = 10 - sliced % 10
                sliced + plus
            }
        } else if (101 <= sliced && sliced < 1001) {
            //if between 101 and 1000, round to the highest hundreds
            if (sliced % 100 == 0) {
                sliced
            } else {
                val plus = 100 - sliced % 100
                sliced + plus
            }
        } else if (1001 <= sliced && sliced < 10000) {
            //if between 1001 and 9999, round to highest thousand
            if (sliced % 1000 == 0) {
                sliced
            } else {
                val plus = 1000 - sliced % 1000
                sliced + plus
            }
        } else if (sliced >= 10000) {
            if (sliced % 10000 == 0) {
                sliced
            } else {
                val plus = 10000 - sliced % 10000
                sliced + plus
            }
        } else {
            // negative values
            0
        }
    }


    /**
     * The lambda passed to SimpleListAdapter gives each bar's dateId as its LocalDate key.
     */
    inner class EnergyChartAdapter :
        SimpleListAdapter<UiEnergyChartBar, LocalDate, EnergyChartBarViewHolder>({ it.dateId }) {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): EnergyChartBarViewHolder {
            return EnergyChartBarViewHolder(parent)
        }
    }

    inner class EnergyChartBarViewHolder(parent: ViewGroup) :
        BaseViewHolder<UiEnergyChartBar>(parent, R.layout.list_energy_chart_bar) {

        override val binding: ListEnergyChartBarBinding = ListEnergyChartBarBinding.bind(itemView)
        lateinit var barContainer: View
        lateinit var gasBar: View
        lateinit var electricityBar: View
        lateinit var barLabel: TextView
        lateinit var boundaryLine: View
        lateinit var yearLabel: TextView
        private var dateId: LocalDate? = null
        /**
         * True when either charge is below 0.1, which selects the single-service width dimensions;
         * it is still null before the first bind, and setChartMode treats null like false.
         */
        private var isSingleService: Boolean? = null

        override fun setViewBindings() {
            super.setViewBindings()
            barContainer = itemView.findViewById(R.id.usage_chart_bar_container)
            gasBar = itemView.findViewById(R.id.usage_gas_bar)
            electricityBar = itemView.findViewById(R.id.usage_electricity_bar)
            barLabel = itemView.findViewById(R.id.usage_bar_label)
            boundaryLine = itemView.findViewById(R.id.usage_year_boundary_line)
            yearLabel = itemView.findViewById(R.id.usage_year_label)

            // The listener is set once per holder, and onUsageBarClicked reads dateId at tap time,
            // so a recycled holder reports the date of the bar it currently shows.
            barContainer.setOnClickListener { onUsageBarClicked() }
        }

        override fun bind(item: UiEnergyChartBar) {
            super.bind(item)
            dateId = item.dateId
            isSingleService = item.gasCharges < 0.1 || item.electricCharges < 0.1
            // setChartMode reads isSingleService, so the line above must stay before this call.
            setChartMode(item.chartMode)
            setBarProperties(item)
            setBarContentDescription(item)
            setSelectionState(item.isSelected)
        }

        private fun onUsageBarClicked() {
            dateId?.let { itemClickListener(it) }
        }

        private fun setChartMode(mode: UsageChartMode) {
            // Single-service bars use their own width dimensions
            val barWidth: Int
            val highlightedBarWidth: Int
            val outerMargin: Int
            val res = itemView.resources
            // Monthly bars vary both widths by single service and share one outer margin; yearly
            // bars vary the bar width and outer margin but share one highlight width.
            when (mode) {
                UsageChartMode.MONTHLY -> {
                    barWidth = if (isSingleService == true) {
                        res.getDimensionPixelSize(R.dimen.energy_monthly_single_service_chart_bar_width)
                    } else {
                        res.getDimensionPixelSize(R.dimen.energy_monthly_chart_bar_width)
                    }
                    highlightedBarWidth = if (isSingleService == true) {
                        res.getDimensionPixelSize(R.dimen.energy_monthly_single_service_chart_highlight_width)
                    } else {
                        res.getDimensionPixelSize(R.dimen.energy_monthly_chart_highlight_width)
                    }
                    outerMargin = res.getDimensionPixelSize(R.dimen.energy_monthly_chart_outer_margin)
                }
                UsageChartMode.YEARLY -> {
                    barWidth = if (isSingleService == true) {
                        res.getDimensionPixelSize(R.dimen.energy_yearly_single_service_chart_bar_width)
                    } else {
                        res.getDimensionPixelSize(R.dimen.energy_yearly_chart_bar_width)
                    }
                    highlightedBarWidth = res.getDimensionPixelSize(R.dimen.energy_yearly_chart_highlight_width)
                    outerMargin = if (isSingleService == true) {
                        res.getDimensionPixelSize(R.dimen.energy_yearly_single_service_chart_outer_margin)
                    } else {
                        res.getDimensionPixelSize(R.dimen.energy_yearly_chart_outer_margin)
                    }
                }
            }

            // The bar container takes barWidth, while the whole item, which carries the selection
            // background, takes highlightedBarWidth. The outer margin is split evenly between both
            // sides, so neighbouring items end up about outerMargin apart; an odd value loses one
            // pixel in the integer division.
            barContainer.layoutParams.width = barWidth
            itemView.layoutParams.width = highlightedBarWidth
            itemView.setMargin(left = outerMargin / 2, right = outerMargin / 2)
        }

        private fun setBarProperties(item: UiEnergyChartBar) {
            // Heights are fractions of the rounded maxima: electricCharges 45 with
            // chartMaxElectric 50 gives 0.9 of the container height, and anything above the
            // maximum is clamped to 1 in setBarHeightRatio.
            setBarHeightRatio(electricityBar, item.electricCharges / item.chartMaxElectric)
            setBarHeightRatio(gasBar, item.gasCharges / item.chartMax)

            // The tip drawable is used only when there is no positive gas charge.
            electricityBar.setBackgroundResource(
                if (item.gasCharges > 0F) R.color.chart_electric_color
                else R.drawable.usage_chart_bar_tip
            )

            // Charges below 0.01 remove the bar from layout with GONE; setBarContentDescription
            // uses the same 0.01 threshold, so a hidden bar is not announced.
            electricityBar.visibility = if (item.electricCharges < 0.01) View.GONE else View.VISIBLE
            gasBar.visibility = if (item.gasCharges < 0.01) View.GONE else View.VISIBLE
            barLabel.text = item.label
            // The year and its boundary line appear only on bars that setChartState marked, which
            // happens only in monthly mode.
            yearLabel.text = if (item.showYear) {
                "${item.dateId.year}"
            } else ""
            boundaryLine.isVisible = item.showYear
        }

        private fun setBarContentDescription(item: UiEnergyChartBar) {
            // The text is the short month with year, then the electric and then the gas sentence,
            // each only when that charge is at least 0.01; context here is the enclosing chart
            // view's context.
            itemView.contentDescription = StringBuilder()
                .append("${item.dateId.shortMonthFormatWithYear()}. ")
                .apply {
                    if (item.electricCharges >= .01) {
                        append(context.getString(
                            R.string.usage_chart_bar_content_description_electric,
                            item.electricCharges))
                    }
                    if (item.gasCharges >= .01) {
                        append(context.getString(
                            R.string.usage_chart_bar_content_description_gas,
                            item.gasCharges))
                    }
                }
                .toString()
        }

        /**
         * Set a proportion of parent height of given view using ConstraintLayout constraints.
         */
        private fun setBarHeightRatio(view: View, heightRatio: Float) {
            // Clamping keeps the bar inside its container: a ratio of 1.3 becomes 1 and a negative
            // ratio becomes 0.
            val newHeight = heightRatio.coerceIn(0F, 1F)
            val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.matchConstraintPercentHeight = newHeight
            // Assigning the params back goes through View.setLayoutParams, which requests a new
            // layout so the changed percentage is applied.
            view.layoutParams = layoutParams
        }

        private fun setSelectionState(isSelected: Boolean) {
            // Selection changes both the whole item's background and the label's background, and
            // switches both labels between bold and medium weights.
            itemView.setBackgroundResource(if (isSelected) {
                R.color.chart_bar_selected_color
            } else {
                R.color.chart_bar_unselected_color
            })

            barLabel.setBackgroundResource(if (isSelected) {
                R.color.chart_label_selected_color
            } else {
                R.color.chart_label_unselected_color
            })

            val fontId = if (isSelected) R.font.roboto_bold else R.font.roboto_medium
            // The same Typeface is loaded from font resources on every bind and shared by both
            // labels.
            val font = ResourcesCompat.getFont(itemView.context, fontId)
            yearLabel.typeface = font
            barLabel.typeface = font
        }
    }

}
