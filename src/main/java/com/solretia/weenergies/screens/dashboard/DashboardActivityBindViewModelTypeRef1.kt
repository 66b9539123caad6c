/*
 * Type token letting Kodein bind or look up AccountSelectorChangeTrackerViewModel by its exact
 * type.
 */
package com.solretia.weenergies.screens.dashboard

import org.kodein.di.TypeReference

class DashboardActivityBindViewModelTypeRef1 : TypeReference<AccountSelectorChangeTrackerViewModel>()
