/*
 * Kodein type reference for RemoteConfigService; any reference to this same type selects the same
 * binding.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.RemoteConfigService
import org.kodein.di.TypeReference

class WeEnergiesApplicationKtCreateAppModuleDataStoreModule1_18InvokeInlinedInstanceDefault2 : TypeReference<RemoteConfigService>()
