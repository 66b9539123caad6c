/*
 * Names the String-keyed cache of Result-wrapped payment arrangement details responses, plus a
 * subclassed type token that keeps its generic arguments.
 */
package com.solretia.weenergies

import com.solretia.weenergies.models.PaymentArrangementDetailsResponse
import com.solretia.weenergies.storage.PrivateDataStoreCache
import org.kodein.di.TypeReference
import retrofit2.adapter.rxjava2.Result

typealias PaymentArrangementDetailsCacheRef = PrivateDataStoreCache<String, Result<PaymentArrangementDetailsResponse>>

class PaymentArrangementDetailsCacheRefType : TypeReference<PaymentArrangementDetailsCacheRef>()
