/*
 * Another Kodein token for OutageCardViewModel, matching DashboardActivityBindViewModelTypeRef28
 * in captured type.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.screens.overview.OutageCardViewModel

import org.kodein.di.TypeReference

class DashboardActivityBindViewModelTypeRef30 : TypeReference<OutageCardViewModel>()
