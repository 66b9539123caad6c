/*
 * Builds the legend entries for one bill. It adds an electric entry when electric usage is above 0
 * or the account is electric-only, and a gas entry when gas usage is above 0 or the account is
 * gas-only. When neither applies it adds both entries at 0.0, so the legend is never empty. A null
 * bill or a null usage counts as 0.
 */
package com.solretia.weenergies.screens.usage

import com.solretia.weenergies.R
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.Bill
import com.solretia.weenergies.screens.billdetails.UiUsageLegendItem
import com.solretia.weenergies.utils.StringResource

internal object LegendItems : (Bill?, Account) -> List<UiUsageLegendItem> {
    override fun invoke(bill: Bill?, account: Account) = ArrayList<UiUsageLegendItem>().apply {
        val electric = bill?.electricUsed?.toDouble() ?: 0.0
        val gas = bill?.naturalGasUsed
            ?: 0.0
        if (electric > 0 || account.isElectricOnly) {
            val eleLabel = StringResource(R.string.usage_summary_electric_energy, formatUsage(electric))
            add(UiUsageLegendItem(R.color.chart_electric_color, eleLabel))
        }
        if (gas > 0 || account.isGasOnly) {
            val gasLabel = StringResource(R.string.usage_summary_gas_energy, formatUsage(gas))
            add(UiUsageLegendItem(R.color.chart_gas_color, gasLabel))
        }
        if (isEmpty()) {
            val eleLabel = StringResource(R.string.usage_summary_electric_energy, formatUsage(0.0))
            add(UiUsageLegendItem(R.color.chart_electric_color, eleLabel))
            val gasLabel =
                StringResource(R.string.usage_summary_gas_energy, formatUsage(0.0))
            add(UiUsageLegendItem(R.color.chart_gas_color, gasLabel))
        }
    }

    /**
     * Uses the default locale and one decimal place, so 12.345 gives "12.3".
     */
    private fun formatUsage(usage: Double): String = String.format("%.1f", usage)
}
