/*
 * Kodein type token for a SuccessOnlyCache of PaymentCards whose Unit key carries no lookup value.
 */
package com.solretia.weenergies

import com.solretia.weenergies.models.PaymentCards
import com.solretia.weenergies.storage.memory.SuccessOnlyCache
import org.kodein.di.TypeReference

class PaymentCardsCacheType : TypeReference<SuccessOnlyCache<Unit, PaymentCards>>()
