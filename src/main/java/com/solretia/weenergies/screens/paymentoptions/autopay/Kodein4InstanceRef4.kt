/*
 * Subclassing TypeReference keeps PaymentOptionsDataStore available as a runtime type token for
 * Kodein.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import com.solretia.weenergies.datastore.PaymentOptionsDataStore
import org.kodein.di.TypeReference

private class Kodein4InstanceRef4 : TypeReference<PaymentOptionsDataStore>()
