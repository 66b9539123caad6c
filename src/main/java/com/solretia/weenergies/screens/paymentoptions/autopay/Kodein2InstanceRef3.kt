/*
 * Captures PaymentMethodsDataStore as a full generic type so Kodein can match it.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import com.solretia.weenergies.datastore.PaymentMethodsDataStore
import org.kodein.di.TypeReference

private class Kodein2InstanceRef3 : TypeReference<PaymentMethodsDataStore>()
