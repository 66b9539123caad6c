/*
 * Type reference whose subclass keeps BillsDataStoreWithSelection available after generic type
 * erasure.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.datastore.BillsDataStoreWithSelection
import org.kodein.di.TypeReference

internal class ProviderNineRef6 : TypeReference<BillsDataStoreWithSelection>()
