/*
 * Kodein type token that lets the container resolve PaymentOptionCardDataStore.
 */
package com.solretia.weenergies

import com.solretia.weenergies.datastore.PaymentOptionCardDataStore
import org.kodein.di.TypeReference

internal class PaymentOptionCardDataStoreTypeRef : TypeReference<PaymentOptionCardDataStore>()
