/*
 * Second Kodein token for OverviewViewModel, carrying the same type as
 * DashboardActivityBindViewModelTypeRef10.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.screens.overview.OverviewViewModel

import org.kodein.di.TypeReference

class DashboardActivityBindViewModelTypeRef12 : TypeReference<OverviewViewModel>()
