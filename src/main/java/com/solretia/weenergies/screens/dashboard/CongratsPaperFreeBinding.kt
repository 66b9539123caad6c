/*
 * Supplies a factory that builds a CongratsPaperFreeViewModel from a Kodein container, so it fits
 * anywhere a function of that shape is expected.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.screens.overview.CongratsPaperFreeViewModel
import com.solretia.weenergies.screens.overview.OverviewViewModel
import org.kodein.di.DKodeinAware
import org.kodein.di.generic.instance

internal object CongratsPaperFreeBinding : (DKodeinAware) -> CongratsPaperFreeViewModel {
    /**
     * Each call makes a new view model from the Navigator resolved in the given container.
     */
    override fun invoke(bindViewModel: DKodeinAware): CongratsPaperFreeViewModel =
        CongratsPaperFreeViewModel(
            bindViewModel.instance<OverviewViewModel.Navigator>()
        )
}
