/*
 * Another Kodein token for ServiceChoiceCardViewModel, matching
 * DashboardActivityBindViewModelTypeRef22 in its captured type.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.screens.overview.ServiceChoiceCardViewModel

import org.kodein.di.TypeReference

class DashboardActivityBindViewModelTypeRef24 : TypeReference<ServiceChoiceCardViewModel>()
