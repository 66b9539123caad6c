/*
 * Type token that lets Kodein resolve the PushDataStore binding by its exact type.
 */
package com.solretia.weenergies.screens.makepayment

import com.solretia.weenergies.datastore.PushDataStore
import org.kodein.di.TypeReference

class PushDataStoreTypeReference : TypeReference<PushDataStore>()
