/*
 * Captures the TransactionService type as a token for Kodein dependency lookups.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.TransactionService
import org.kodein.di.TypeReference

internal class TransactionDataStoreTransactionServiceTypeRef : TypeReference<TransactionService>()
