/*
 * Gives Kodein a runtime type token for resolving PaymentArrangementDataStore instances.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.datastore.PaymentArrangementDataStore

import org.kodein.di.TypeReference

class PaymentArrangementDataStoreReference : TypeReference<PaymentArrangementDataStore>()
