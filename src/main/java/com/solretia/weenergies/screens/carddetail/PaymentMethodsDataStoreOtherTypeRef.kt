/*
 * Another distinct token class for PaymentMethodsDataStore, carrying the identical generic type
 * argument.
 */
package com.solretia.weenergies.screens.carddetail

import com.solretia.weenergies.datastore.PaymentMethodsDataStore

import org.kodein.di.TypeReference

class PaymentMethodsDataStoreOtherTypeRef: TypeReference<PaymentMethodsDataStore>()
