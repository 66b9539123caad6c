/*
 * Captures AccountSelectorViewModel as a Kodein TypeReference so generic binding lookups can name
 * it.
 */
package com.solretia.weenergies.screens.dashboard

import org.kodein.di.TypeReference

class KodeinAccountSelectorViewModelType0_9 : TypeReference<AccountSelectorViewModel>()
