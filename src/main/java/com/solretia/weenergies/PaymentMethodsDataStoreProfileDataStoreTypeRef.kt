/*
 * Captures the ProfileDataStore type for Kodein so the payment methods store can depend on it.
 */
package com.solretia.weenergies

import com.solretia.weenergies.datastore.ProfileDataStore
import org.kodein.di.TypeReference

internal class PaymentMethodsDataStoreProfileDataStoreTypeRef : TypeReference<ProfileDataStore>()
