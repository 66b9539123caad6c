/*
 * Carries the RemoteConfigService type into the overview's seventh argument lookup.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.service.RemoteConfigService
import org.kodein.di.TypeReference

internal class OverviewViewModelProviderRef7 : TypeReference< RemoteConfigService >()
