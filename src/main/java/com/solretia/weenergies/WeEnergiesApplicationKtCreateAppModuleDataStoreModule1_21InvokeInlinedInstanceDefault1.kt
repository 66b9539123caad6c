/*
 * Kodein type reference for MoveOrdersService, turned into a type token by TT when resolving that
 * binding.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.MoveOrdersService
import org.kodein.di.TypeReference

class WeEnergiesApplicationKtCreateAppModuleDataStoreModule1_21InvokeInlinedInstanceDefault1 : TypeReference<MoveOrdersService>()
