/*
 * Wraps AccountsDataStore as a generic type argument, which TT turns into a lookup token for the
 * bill-due-approaching binding.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import com.solretia.weenergies.datastore.AccountsDataStore
import org.kodein.di.TypeReference

class BillDueApproachingAccountsDataStoreRef : TypeReference<AccountsDataStore>()
