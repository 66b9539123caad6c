/*
 * Kodein TypeReference subclass whose generic argument records OverviewViewModel for runtime
 * lookup.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.screens.overview.OverviewViewModel

import org.kodein.di.TypeReference

class DashboardActivityBindViewModelTypeRef10 : TypeReference<OverviewViewModel>()
