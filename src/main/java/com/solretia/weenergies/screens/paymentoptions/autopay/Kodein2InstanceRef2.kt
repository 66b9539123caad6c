/*
 * Captures PaymentOptionsDataStore as a full generic type so Kodein can match it.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import com.solretia.weenergies.datastore.PaymentOptionsDataStore
import org.kodein.di.TypeReference

private class Kodein2InstanceRef2 : TypeReference<PaymentOptionsDataStore>()
