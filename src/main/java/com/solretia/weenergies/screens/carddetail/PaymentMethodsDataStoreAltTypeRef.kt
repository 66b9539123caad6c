/*
 * Type token for PaymentMethodsDataStore; a separate class with the same type argument as its
 * siblings.
 */
package com.solretia.weenergies.screens.carddetail

import com.solretia.weenergies.datastore.PaymentMethodsDataStore

import org.kodein.di.TypeReference

class PaymentMethodsDataStoreAltTypeRef: TypeReference<PaymentMethodsDataStore>()
