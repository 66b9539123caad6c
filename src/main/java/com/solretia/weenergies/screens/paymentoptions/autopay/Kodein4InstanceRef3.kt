/*
 * Subclassing TypeReference keeps PaymentMethodsDataStore available as a runtime type token for
 * Kodein.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import com.solretia.weenergies.datastore.PaymentMethodsDataStore
import org.kodein.di.TypeReference

private class Kodein4InstanceRef3 : TypeReference<PaymentMethodsDataStore>()
