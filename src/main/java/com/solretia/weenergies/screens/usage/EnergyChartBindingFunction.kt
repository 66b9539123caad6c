/*
 * Binds an already inflated fragment view to its generated FragmentEnergyChartBinding, as a
 * function object usable wherever a (View) -> binding is expected.
 */
package com.solretia.weenergies.screens.usage

import android.view.View
import com.solretia.weenergies.databinding.FragmentEnergyChartBinding

internal object EnergyChartBindingFunction : (View) -> FragmentEnergyChartBinding {
    override fun invoke(view: View): FragmentEnergyChartBinding {
        return FragmentEnergyChartBinding.bind(view)
    }
}
