/*
 * Gives Kodein a runtime type token for resolving OutageDataStore instances.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.datastore.OutageDataStore

import org.kodein.di.TypeReference

class OutageDataStoreReference : TypeReference<OutageDataStore>()
