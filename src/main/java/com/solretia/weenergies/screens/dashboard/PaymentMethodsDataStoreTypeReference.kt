/*
 * Captures PaymentMethodsDataStore as a runtime-readable generic supertype for Kodein type
 * lookups.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.datastore.PaymentMethodsDataStore
import org.kodein.di.TypeReference

class PaymentMethodsDataStoreTypeReference :
    TypeReference<PaymentMethodsDataStore>()
