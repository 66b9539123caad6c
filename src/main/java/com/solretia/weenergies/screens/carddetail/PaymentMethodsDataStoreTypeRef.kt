/*
 * Type token for PaymentMethodsDataStore, passed to TT when AddBankAccountViewModelProvider
 * resolves the data store.
 */
package com.solretia.weenergies.screens.carddetail

import com.solretia.weenergies.datastore.PaymentMethodsDataStore

import org.kodein.di.TypeReference

class PaymentMethodsDataStoreTypeRef: TypeReference<PaymentMethodsDataStore>()
