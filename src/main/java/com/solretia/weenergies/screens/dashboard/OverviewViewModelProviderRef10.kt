/*
 * Carries the PhotographyProvider type into the overview's tenth argument lookup.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.utils.PhotographyProvider
import org.kodein.di.TypeReference

internal class OverviewViewModelProviderRef10 : TypeReference< PhotographyProvider >()
