/*
 * Kodein type reference for PaymentOptionsService, turned into a type token by TT when resolving
 * that binding.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.PaymentOptionsService
import org.kodein.di.TypeReference

class WeEnergiesApplicationKtCreateAppModuleDataStoreModule1_18InvokeInlinedInstanceDefault1 : TypeReference<PaymentOptionsService>()
