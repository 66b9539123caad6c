/*
 * Carries the ServiceChoiceDataStore type into the service choice card's second container lookup.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.datastore.ServiceChoiceDataStore
import org.kodein.di.TypeReference

internal class ServiceChoiceCardViewModelProviderRef2 : TypeReference<ServiceChoiceDataStore>() {
}
