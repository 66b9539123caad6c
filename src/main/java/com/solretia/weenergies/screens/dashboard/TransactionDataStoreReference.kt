/*
 * Gives Kodein a runtime type token for resolving TransactionDataStore instances.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.datastore.TransactionDataStore

import org.kodein.di.TypeReference

class TransactionDataStoreReference : TypeReference<TransactionDataStore>()
