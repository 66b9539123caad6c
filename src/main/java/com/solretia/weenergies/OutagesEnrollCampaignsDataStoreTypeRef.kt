/*
 * Public Kodein type token for resolving the OutagesEnrollCampaignsDataStore type.
 */
package com.solretia.weenergies

import com.solretia.weenergies.datastore.OutagesEnrollCampaignsDataStore
import org.kodein.di.TypeReference

class OutagesEnrollCampaignsDataStoreTypeRef : TypeReference<OutagesEnrollCampaignsDataStore>()
