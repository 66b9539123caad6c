/*
 * Gives Kodein a runtime type token for resolving ContactMethodsDataStore instances.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.datastore.ContactMethodsDataStore

import org.kodein.di.TypeReference

class ContactMethodsDataStoreReference : TypeReference<ContactMethodsDataStore>()
