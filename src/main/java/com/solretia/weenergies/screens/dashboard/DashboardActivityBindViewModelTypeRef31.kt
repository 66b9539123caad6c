/*
 * Kodein TypeReference subclass whose generic argument records CongratsPaperFreeViewModel, from
 * the overview package, for lookup.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.screens.overview.CongratsPaperFreeViewModel

import org.kodein.di.TypeReference

class DashboardActivityBindViewModelTypeRef31 : TypeReference<CongratsPaperFreeViewModel>()
