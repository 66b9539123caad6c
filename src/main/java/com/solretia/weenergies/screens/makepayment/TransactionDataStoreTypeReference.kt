/*
 * Type token that lets Kodein resolve the TransactionDataStore binding by its exact type.
 */
package com.solretia.weenergies.screens.makepayment

import com.solretia.weenergies.datastore.TransactionDataStore
import org.kodein.di.TypeReference

class TransactionDataStoreTypeReference : TypeReference<TransactionDataStore>()
