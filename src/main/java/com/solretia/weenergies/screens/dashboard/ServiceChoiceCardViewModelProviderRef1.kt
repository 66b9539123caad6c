/*
 * Carries the ServiceChoiceCardDataStore type into the service choice card's first container
 * lookup.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.datastore.ServiceChoiceCardDataStore
import org.kodein.di.TypeReference

internal class ServiceChoiceCardViewModelProviderRef1 : TypeReference<ServiceChoiceCardDataStore>() {
}
