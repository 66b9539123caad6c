/*
 * Carries the AccountsDataStore type into the banner card's second container lookup.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.datastore.AccountsDataStore
import org.kodein.di.TypeReference

internal class BannerCardViewModelProviderRef2 : TypeReference<AccountsDataStore>() {}
