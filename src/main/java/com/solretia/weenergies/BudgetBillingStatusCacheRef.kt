/*
 * Names the String-keyed cache of Result-wrapped budget billing status responses, plus a
 * subclassed type token that keeps its generic arguments.
 */
package com.solretia.weenergies

import com.solretia.weenergies.models.GetBudgetBillingStatusResponse
import com.solretia.weenergies.storage.PrivateDataStoreCache
import org.kodein.di.TypeReference
import retrofit2.adapter.rxjava2.Result

typealias BudgetBillingStatusCacheRef = PrivateDataStoreCache<String, Result<GetBudgetBillingStatusResponse>>

class BudgetBillingStatusCacheRefType : TypeReference<BudgetBillingStatusCacheRef>()
