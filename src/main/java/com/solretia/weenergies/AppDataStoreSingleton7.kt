/*
 * Subclasses Kodein's TypeReference so PaymentOptionCardDataStoreImpl survives erasure as a type
 * token.
 */
package com.solretia.weenergies

import com.solretia.weenergies.datastore.impl.PaymentOptionCardDataStoreImpl
import org.kodein.di.TypeReference

class AppDataStoreSingleton7 : TypeReference<PaymentOptionCardDataStoreImpl>()
