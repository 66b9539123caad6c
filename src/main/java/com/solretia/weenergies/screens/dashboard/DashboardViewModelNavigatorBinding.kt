/*
 * Constructs a DashboardViewModel.Navigator each time it runs, with no container lookups.
 */
package com.solretia.weenergies.screens.dashboard

import org.kodein.di.bindings.NoArgSimpleBindingKodein

val DASHBOARD_VIEW_MODEL_NAVIGATOR: NoArgSimpleBindingKodein<*>.() -> DashboardViewModel.Navigator = {
    DashboardViewModel.Navigator()
}
