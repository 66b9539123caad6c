/*
 * Another Kodein token for ContextualCardViewModel, matching
 * DashboardActivityBindViewModelTypeRef13 in captured type.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.screens.overview.ContextualCardViewModel

import org.kodein.di.TypeReference

class DashboardActivityBindViewModelTypeRef15 : TypeReference<ContextualCardViewModel>()
