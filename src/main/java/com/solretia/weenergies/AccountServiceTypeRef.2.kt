package com.solretia.weenergies

import com.solretia.weenergies.service.AccountService

import org.kodein.di.TypeReference

/**
 * Keeps the AccountService type available at runtime; AccountServiceTypeRef2 captures the same
 * type.
 */
class AccountServiceTypeRef : TypeReference<AccountService>()
