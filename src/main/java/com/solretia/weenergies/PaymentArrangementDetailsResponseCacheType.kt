/*
 * Kodein type token so the DI container can bind a String-keyed PaymentArrangementDetailsResponse
 * SuccessOnlyCache despite generic erasure.
 */
package com.solretia.weenergies

import com.solretia.weenergies.models.PaymentArrangementDetailsResponse
import com.solretia.weenergies.storage.memory.SuccessOnlyCache
import org.kodein.di.TypeReference

class PaymentArrangementDetailsResponseCacheType : TypeReference<SuccessOnlyCache<String, PaymentArrangementDetailsResponse>>()
