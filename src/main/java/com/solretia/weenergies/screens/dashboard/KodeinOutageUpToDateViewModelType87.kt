/*
 * Captures OutageUpToDateViewModel as a Kodein TypeReference, letting generic binding lookups
 * refer to it.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.screens.outages.OutageUpToDateViewModel
import org.kodein.di.TypeReference

class KodeinOutageUpToDateViewModelType0_87 : TypeReference<OutageUpToDateViewModel>()
