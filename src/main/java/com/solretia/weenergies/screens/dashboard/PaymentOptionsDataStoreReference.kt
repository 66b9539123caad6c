/*
 * Gives Kodein a runtime type token for resolving PaymentOptionsDataStore instances.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.datastore.PaymentOptionsDataStore

import org.kodein.di.TypeReference

class PaymentOptionsDataStoreReference : TypeReference<PaymentOptionsDataStore>()
