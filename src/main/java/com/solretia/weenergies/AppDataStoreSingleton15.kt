/*
 * Captures BillsDataStoreWithSelectionImpl as a Kodein type token by subclassing TypeReference
 * with it.
 */
package com.solretia.weenergies

import com.solretia.weenergies.datastore.impl.BillsDataStoreWithSelectionImpl
import org.kodein.di.TypeReference

class AppDataStoreSingleton15 : TypeReference<BillsDataStoreWithSelectionImpl>()
