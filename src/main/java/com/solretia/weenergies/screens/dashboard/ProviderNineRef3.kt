/*
 * Type reference whose subclass keeps OutageDataStore available after generic erasure.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.datastore.OutageDataStore
import org.kodein.di.TypeReference

internal class ProviderNineRef3 : TypeReference<OutageDataStore>()
