/*
 * Subclassing TypeReference keeps AccountsDataStore as a Kodein runtime type token.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import com.solretia.weenergies.datastore.AccountsDataStore
import org.kodein.di.TypeReference

private class Kodein4InstanceRef2 : TypeReference<AccountsDataStore>()
