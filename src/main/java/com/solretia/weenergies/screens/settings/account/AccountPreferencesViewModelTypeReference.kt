/*
 * Kodein type token that captures AccountPreferencesViewModel as a generic type for dependency
 * lookups.
 */
package com.solretia.weenergies.screens.settings.account

import org.kodein.di.TypeReference

internal class AccountPreferencesViewModelTypeReference : TypeReference<AccountPreferencesViewModel>()
