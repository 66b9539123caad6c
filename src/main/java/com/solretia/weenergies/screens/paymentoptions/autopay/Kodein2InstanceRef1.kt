/*
 * Captures AccountsDataStore as a full generic type for a Kodein lookup.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import com.solretia.weenergies.datastore.AccountsDataStore
import org.kodein.di.TypeReference

private class Kodein2InstanceRef1 : TypeReference<AccountsDataStore>()
