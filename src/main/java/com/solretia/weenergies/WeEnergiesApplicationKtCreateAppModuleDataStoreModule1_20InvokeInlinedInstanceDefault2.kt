/*
 * Kodein type reference for PaymentArrangementService, turned into a type token by TT when
 * resolving that binding.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.PaymentArrangementService
import org.kodein.di.TypeReference

class WeEnergiesApplicationKtCreateAppModuleDataStoreModule1_20InvokeInlinedInstanceDefault2 : TypeReference<PaymentArrangementService>()
