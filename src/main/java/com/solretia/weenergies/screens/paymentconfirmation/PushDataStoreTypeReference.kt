/*
 * Captures PushDataStore as a Kodein type token for dependency lookups.
 */
package com.solretia.weenergies.screens.paymentconfirmation

import com.solretia.weenergies.datastore.PushDataStore

import org.kodein.di.TypeReference

class PushDataStoreTypeReference() : TypeReference<PushDataStore>()
