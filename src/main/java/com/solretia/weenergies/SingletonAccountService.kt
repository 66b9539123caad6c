/*
 * Subclassing TypeReference keeps the AccountService type as a Kodein type token.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.AccountService

import org.kodein.di.TypeReference

class SingletonAccountService : TypeReference<AccountService>()
