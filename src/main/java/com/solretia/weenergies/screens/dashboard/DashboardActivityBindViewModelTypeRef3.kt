/*
 * Another Kodein token for AccountSelectorChangeTrackerViewModel, same type as
 * DashboardActivityBindViewModelTypeRef1.
 */
package com.solretia.weenergies.screens.dashboard

import org.kodein.di.TypeReference

class DashboardActivityBindViewModelTypeRef3 : TypeReference<AccountSelectorChangeTrackerViewModel>()
