/*
 * Kodein TypeReference subclass whose generic argument records OutageCardViewModel for runtime
 * lookup.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.screens.overview.OutageCardViewModel

import org.kodein.di.TypeReference

class DashboardActivityBindViewModelTypeRef28 : TypeReference<OutageCardViewModel>()
