/*
 * Stores per-account outage enrollment campaign states as strings in a set held by user settings,
 * and reads each entry back as an account key and a date split on ':'. find returns a state with
 * the stored date for an account, or with today's date if no entry matches. defer uses find to
 * drop the account's current entry before adding the new one.
 */
package com.solretia.weenergies.datastore.impl

import com.solretia.weenergies.datastore.OutagesEnrollCampaignsDataStore
import com.solretia.weenergies.models.OutagesEnrollCampaingsAlertState
import com.solretia.weenergies.models.OutagesEnrollCampaingsState
import com.solretia.weenergies.settings.UserSettings

import org.threeten.bp.LocalDate

class OutagesEnrollCampaignsDataStoreImpl(userSettings: UserSettings): OutagesEnrollCampaignsDataStore {

    private val storage = userSettings::reminderOutageEnrollmentCampaignStore

    override fun get(): Set<String> = storage.get()

    override fun defer(newState: OutagesEnrollCampaingsState) {
        get().asSequence()
                .minus(find(newState.accountKey).forStorage())
                .plus(newState.forStorage())
                .toSet().also { storage.set(it) }
    }

    override fun find(accountId: String): OutagesEnrollCampaingsAlertState =
            get().asSequence().map { it.split(":") }.find {
                it[0] == accountId
            }?.let { (_, date) -> OutagesEnrollCampaingsState(accountId, date) }
                    ?: OutagesEnrollCampaingsState(accountId, LocalDate.now().toString())
}
