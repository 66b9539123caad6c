/*
 * Subclasses Kodein's TypeReference so EnergyEfficiencyCardDataStoreImpl survives erasure as a
 * type token.
 */
package com.solretia.weenergies

import com.solretia.weenergies.datastore.impl.EnergyEfficiencyCardDataStoreImpl
import org.kodein.di.TypeReference

class AppDataStoreSingleton3 : TypeReference<EnergyEfficiencyCardDataStoreImpl>()
