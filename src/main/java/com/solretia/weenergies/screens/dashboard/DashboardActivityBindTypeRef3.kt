/*
 * Captures DashboardViewModel.Navigator as a Kodein type token through the superclass argument.
 */
package com.solretia.weenergies.screens.dashboard

import org.kodein.di.TypeReference

class DashboardActivityBindTypeRef3 : TypeReference<DashboardViewModel.Navigator>()
