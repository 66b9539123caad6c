/*
 * Subclassing TypeReference keeps TransactionDataStore available as a runtime type token for
 * Kodein.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import com.solretia.weenergies.datastore.TransactionDataStore
import org.kodein.di.TypeReference

private class Kodein4InstanceRef5 : TypeReference<TransactionDataStore>()
