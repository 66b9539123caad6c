/*
 * Type reference whose subclass keeps TransactionDataStore available after generic erasure.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.datastore.TransactionDataStore
import org.kodein.di.TypeReference

internal class ProviderNineRef7 : TypeReference<TransactionDataStore>()
