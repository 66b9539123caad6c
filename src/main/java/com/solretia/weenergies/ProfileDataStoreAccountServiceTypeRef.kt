package com.solretia.weenergies

import com.solretia.weenergies.service.AccountService
import org.kodein.di.TypeReference

/**
 * Type token so Kodein resolves AccountService by its exact type.
 */
internal class ProfileDataStoreAccountServiceTypeRef : TypeReference<AccountService>()
