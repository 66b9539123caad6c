/*
 * Type token that lets Kodein look up the GoogleWalletDataStore binding by its exact type.
 */
package com.solretia.weenergies.screens.makepayment

import com.solretia.weenergies.datastore.GoogleWalletDataStore
import org.kodein.di.TypeReference

class GoogleWalletDataStoreTypeReference : TypeReference<GoogleWalletDataStore>()
