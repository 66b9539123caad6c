/*
 * Kodein TypeReference subclass whose generic argument records ServiceChoiceCardViewModel for
 * runtime type lookup.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.screens.overview.ServiceChoiceCardViewModel

import org.kodein.di.TypeReference

class DashboardActivityBindViewModelTypeRef22 : TypeReference<ServiceChoiceCardViewModel>()
