/*
 * Captures OutageSummaryViewModel as a Kodein TypeReference, letting generic binding lookups refer
 * to it.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.screens.outages.OutageSummaryViewModel
import org.kodein.di.TypeReference

class KodeinOutageSummaryViewModelType0_81 : TypeReference<OutageSummaryViewModel>()
