/*
 * Internal Kodein type token for resolving the EnergyEfficiencyCardDataStore type.
 */
package com.solretia.weenergies

import com.solretia.weenergies.datastore.EnergyEfficiencyCardDataStore
import org.kodein.di.TypeReference

internal class EnergyEfficiencyCardDataStoreTypeRef : TypeReference<EnergyEfficiencyCardDataStore>()
