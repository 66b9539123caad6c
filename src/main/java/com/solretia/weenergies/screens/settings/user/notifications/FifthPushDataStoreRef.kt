/*
 * Wraps PushDataStore as a generic type argument, which TT turns into the dollar-limit lookup
 * token.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import com.solretia.weenergies.datastore.PushDataStore
import org.kodein.di.TypeReference

class FifthPushDataStoreRef : TypeReference<PushDataStore>()
