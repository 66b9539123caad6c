/*
 * Names the Unit-keyed success-only cache of account keys responses and the type token used to
 * bind it.
 */
package com.solretia.weenergies

import com.solretia.weenergies.models.AccountKeysResponse
import com.solretia.weenergies.storage.memory.SuccessOnlyCache
import org.kodein.di.TypeReference

typealias AccountKeysSingletonRef = SuccessOnlyCache<Unit, AccountKeysResponse>

class AccountKeysSingletonRefType : TypeReference<AccountKeysSingletonRef>()
