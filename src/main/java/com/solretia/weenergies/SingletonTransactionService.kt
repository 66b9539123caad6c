/*
 * Subclassing TypeReference keeps the TransactionService type as a Kodein type token.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.TransactionService

import org.kodein.di.TypeReference

class SingletonTransactionService : TypeReference<TransactionService>()
