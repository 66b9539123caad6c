/*
 * Another Kodein token for StormModeViewModel, matching DashboardActivityBindViewModelTypeRef25 in
 * captured type.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.screens.stormmode.StormModeViewModel

import org.kodein.di.TypeReference

class DashboardActivityBindViewModelTypeRef27 : TypeReference<StormModeViewModel>()
