/*
 * Kodein type token so the DI container can bind a String-keyed GetBudgetBillingStatusResponse
 * SuccessOnlyCache despite generic erasure.
 */
package com.solretia.weenergies

import com.solretia.weenergies.models.GetBudgetBillingStatusResponse
import com.solretia.weenergies.storage.memory.SuccessOnlyCache
import org.kodein.di.TypeReference

class GetBudgetBillingStatusResponseCacheType : TypeReference<SuccessOnlyCache<String, GetBudgetBillingStatusResponse>>()
