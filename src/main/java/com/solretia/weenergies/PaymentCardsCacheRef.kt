/*
 * Names the Unit-keyed, single-entry cache of Result-wrapped payment cards and the type token for
 * binding it.
 */
package com.solretia.weenergies

import com.solretia.weenergies.models.PaymentCards
import com.solretia.weenergies.storage.PrivateDataStoreCache
import org.kodein.di.TypeReference
import retrofit2.adapter.rxjava2.Result

typealias PaymentCardsCacheRef = PrivateDataStoreCache<Unit, Result<PaymentCards>>

class PaymentCardsCacheRefType : TypeReference<PaymentCardsCacheRef>()
