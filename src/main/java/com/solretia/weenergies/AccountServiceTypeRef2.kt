/*
 * Type token letting Kodein bindings and lookups key on AccountService.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.AccountService

import org.kodein.di.TypeReference

class AccountServiceTypeRef2 : TypeReference<AccountService>()
