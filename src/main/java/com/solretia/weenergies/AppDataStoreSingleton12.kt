/*
 * Subclasses Kodein's TypeReference so PaymentMethodsDataStoreImpl survives erasure as a type
 * token.
 */
package com.solretia.weenergies

import com.solretia.weenergies.datastore.impl.PaymentMethodsDataStoreImpl
import org.kodein.di.TypeReference

class AppDataStoreSingleton12 : TypeReference<PaymentMethodsDataStoreImpl>()
