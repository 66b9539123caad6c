/*
 * Kodein type token that lets the container resolve AccountService.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.AccountService
import org.kodein.di.TypeReference

internal class AccountServiceTypeRef : TypeReference<AccountService>()
