/*
 * Captures ContactMethodsDataStore as a runtime type token for the BillingAdjustment view model
 * binding.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import com.solretia.weenergies.datastore.ContactMethodsDataStore
import org.kodein.di.TypeReference

internal class BillingAdjustmentContactMethodsDataStoreType : TypeReference<ContactMethodsDataStore>()
