/*
 * Captures EmergencyNumbersViewModel as a Kodein TypeReference, letting generic binding lookups
 * refer to it.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.screens.outages.EmergencyNumbersViewModel
import org.kodein.di.TypeReference

class KodeinEmergencyNumbersViewModelType0_84 : TypeReference<EmergencyNumbersViewModel>()
