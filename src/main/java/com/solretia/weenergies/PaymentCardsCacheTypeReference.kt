/*
 * Holds the full generic type of a Unit-keyed cache of PaymentCards results, so Kodein can resolve
 * it despite type erasure.
 */
package com.solretia.weenergies

import com.solretia.weenergies.models.PaymentCards
import com.solretia.weenergies.storage.PrivateDataStoreCache

import org.kodein.di.TypeReference

import retrofit2.adapter.rxjava2.Result

class PaymentCardsCacheTypeReference : TypeReference<PrivateDataStoreCache<Unit, Result<PaymentCards>>>()
