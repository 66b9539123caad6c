/*
 * Kodein type reference for CardStateStorage, which ServiceChoiceCardDataStoreFactory uses to
 * resolve that binding.
 */
package com.solretia.weenergies

import com.solretia.weenergies.storage.CardStateStorage
import org.kodein.di.TypeReference

class WeEnergiesApplicationKtCreateAppModuleDataStoreModule1_2InvokeInlinedInstanceDefault1 : TypeReference<CardStateStorage>()
