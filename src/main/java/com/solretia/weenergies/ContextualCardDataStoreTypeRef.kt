/*
 * Public Kodein type token for resolving the ContextualCardDataStore type.
 */
package com.solretia.weenergies

import com.solretia.weenergies.datastore.ContextualCardDataStore
import org.kodein.di.TypeReference

class ContextualCardDataStoreTypeRef : TypeReference<ContextualCardDataStore>()
