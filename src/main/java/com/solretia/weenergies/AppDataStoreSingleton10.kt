/*
 * Subclasses Kodein's TypeReference so OutagesEnrollCampaignsDataStoreImpl survives erasure as a
 * binding type token.
 */
package com.solretia.weenergies

import com.solretia.weenergies.datastore.impl.OutagesEnrollCampaignsDataStoreImpl
import org.kodein.di.TypeReference

class AppDataStoreSingleton10 : TypeReference<OutagesEnrollCampaignsDataStoreImpl>()
