/*
 * Carries the AccountsDataStore type into the payment arrangement banner's second container
 * lookup.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.datastore.AccountsDataStore
import org.kodein.di.TypeReference

internal class BannerPaymentArrangementViewModelProviderRef2 : TypeReference<AccountsDataStore>() {
}
