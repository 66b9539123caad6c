/*
 * Captures AccountsDataStore as a runtime type token for untagged container lookups.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import com.solretia.weenergies.datastore.AccountsDataStore
import org.kodein.di.TypeReference

internal class AutoPaymentAccountsDataStoreType : TypeReference<AccountsDataStore>()
