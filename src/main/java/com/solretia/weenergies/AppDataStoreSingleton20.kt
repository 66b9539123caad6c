/*
 * Captures PaymentArrangementDataStoreImpl as a Kodein type token by subclassing TypeReference
 * with it.
 */
package com.solretia.weenergies

import com.solretia.weenergies.datastore.impl.PaymentArrangementDataStoreImpl
import org.kodein.di.TypeReference

class AppDataStoreSingleton20 : TypeReference<PaymentArrangementDataStoreImpl>()
