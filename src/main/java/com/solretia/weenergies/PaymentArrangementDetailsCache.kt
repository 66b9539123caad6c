package com.solretia.weenergies

import com.solretia.weenergies.models.PaymentArrangementDetailsResponse
import com.solretia.weenergies.storage.memory.MemCache
import com.solretia.weenergies.storage.memory.SuccessOnlyCache
import com.solretia.weenergies.storage.memory.asSuccessOnlyCache
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Keyed by a String; each call of this factory builds a separate, independent cache instance.
 */
internal val PaymentArrangementDetailsCache: NoArgSimpleBindingKodein<*>.() -> SuccessOnlyCache<String, PaymentArrangementDetailsResponse> = {
    MemCache<String, PaymentArrangementDetailsResponse>().asSuccessOnlyCache()
}
