/*
 * Subclassing TypeReference keeps AccountsDataStore as a runtime type token for Kodein.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import com.solretia.weenergies.datastore.AccountsDataStore
import org.kodein.di.TypeReference

private class Kodein1InstanceRef1 : TypeReference<AccountsDataStore>()
