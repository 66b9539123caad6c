/*
 * Captures the MakePaymentService type as a token for Kodein dependency lookups.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.MakePaymentService
import org.kodein.di.TypeReference

internal class TransactionDataStoreMakePaymentServiceTypeRef : TypeReference<MakePaymentService>()
