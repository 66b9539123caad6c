/*
 * Captures the PaymentMethodsDataStore type as a Kodein TypeReference.
 */
package com.solretia.weenergies.screens.makepayment

import com.solretia.weenergies.datastore.PaymentMethodsDataStore
import org.kodein.di.TypeReference

private class PaymentMethodsDataStoreReference : TypeReference<PaymentMethodsDataStore>()
