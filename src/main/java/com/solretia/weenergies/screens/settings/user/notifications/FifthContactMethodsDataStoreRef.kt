/*
 * Wraps ContactMethodsDataStore as a generic type argument, which TT turns into a lookup token for
 * the dollar-limit binding.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import com.solretia.weenergies.datastore.ContactMethodsDataStore
import org.kodein.di.TypeReference

class FifthContactMethodsDataStoreRef : TypeReference<ContactMethodsDataStore>()
