/*
 * Subclassing TypeReference records PaymentArrangementDataStore as a runtime type for Kodein
 * dependency lookup.
 */
package com.solretia.weenergies.screens.makepayment

import com.solretia.weenergies.datastore.PaymentArrangementDataStore

import org.kodein.di.TypeReference

class PaymentArrangementDataStoreRef : TypeReference<PaymentArrangementDataStore>()
