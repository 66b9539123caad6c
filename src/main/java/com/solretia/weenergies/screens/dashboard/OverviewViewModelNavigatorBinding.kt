/*
 * Constructs an OverviewViewModel.Navigator on each invocation; nothing from the no-argument
 * binding receiver is used.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.screens.overview.OverviewViewModel
import org.kodein.di.bindings.NoArgSimpleBindingKodein

val OVERVIEW_VIEW_MODEL_NAVIGATOR: NoArgSimpleBindingKodein<*>.() -> OverviewViewModel.Navigator = {
    OverviewViewModel.Navigator()
}
