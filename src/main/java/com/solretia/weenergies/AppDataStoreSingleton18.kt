/*
 * Subclasses Kodein's TypeReference so PaymentOptionsDataStoreImpl survives erasure as a type
 * token.
 */
package com.solretia.weenergies

import com.solretia.weenergies.datastore.impl.PaymentOptionsDataStoreImpl
import org.kodein.di.TypeReference

class AppDataStoreSingleton18 : TypeReference<PaymentOptionsDataStoreImpl>()
