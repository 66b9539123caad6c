/*
 * Synchronous contract, with no Rx or Either wrapping, for reading a set of strings, looking up
 * one account's alert state, which may be null, and deferring a state.
 */
package com.solretia.weenergies.datastore

import com.solretia.weenergies.models.OutagesEnrollCampaingsAlertState
import com.solretia.weenergies.models.OutagesEnrollCampaingsState

interface OutagesEnrollCampaignsDataStore {
    fun get(): Set<String>
    fun find(accountId: String): OutagesEnrollCampaingsAlertState?
    fun defer(newState: OutagesEnrollCampaingsState)
}
