/*
 * Captures PushDataStore as a runtime type token for the AutoPayment view model binding.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import com.solretia.weenergies.datastore.PushDataStore
import org.kodein.di.TypeReference

internal class AutoPaymentPushDataStoreType : TypeReference<PushDataStore>()
