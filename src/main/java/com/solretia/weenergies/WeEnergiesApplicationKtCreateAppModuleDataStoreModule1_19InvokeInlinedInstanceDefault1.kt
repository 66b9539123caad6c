/*
 * Kodein type reference for AccountService, used through TT to look up that binding.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.AccountService
import org.kodein.di.TypeReference

class WeEnergiesApplicationKtCreateAppModuleDataStoreModule1_19InvokeInlinedInstanceDefault1 : TypeReference<AccountService>()
