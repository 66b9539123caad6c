/*
 * Type token letting Kodein bindings and lookups key on TransactionService.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.TransactionService

import org.kodein.di.TypeReference

class TransactionServiceTypeRef : TypeReference<TransactionService>()
