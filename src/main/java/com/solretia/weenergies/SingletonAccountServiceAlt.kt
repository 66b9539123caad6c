/*
 * A second Kodein type token that captures the same AccountService type as
 * SingletonAccountService.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.AccountService

import org.kodein.di.TypeReference

class SingletonAccountServiceAlt : TypeReference<AccountService>()
