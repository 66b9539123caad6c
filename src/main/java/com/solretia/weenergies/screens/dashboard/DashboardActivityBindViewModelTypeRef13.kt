/*
 * Kodein TypeReference subclass whose generic argument records ContextualCardViewModel for runtime
 * lookup.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.screens.overview.ContextualCardViewModel

import org.kodein.di.TypeReference

class DashboardActivityBindViewModelTypeRef13 : TypeReference<ContextualCardViewModel>()
