/*
 * Decides whether the contact-info reminder is due by comparing a stored date string with today,
 * and moves that date one year ahead whenever it is.
 */
package com.solretia.weenergies.datastore.impl

import com.solretia.weenergies.datastore.ContactUpdateReminderDataStore
import com.solretia.weenergies.settings.UserSettings
import io.reactivex.Single
import org.threeten.bp.LocalDate

class ContactUpdateReminderDataStoreImpl(private val userSettings: UserSettings) : ContactUpdateReminderDataStore {
    /**
     * The check runs when this method is called, not on subscribe, because Single.just takes a
     * finished value. A stored date equal to today gives false.
     */
    override fun shouldDisplayReminderAndRescheduleDate(): Single<Boolean> =
        Single.just(
            LocalDate.parse(userSettings.reminderContactInfoUpdates).isBefore(LocalDate.now()).also { promptUser ->
                if (promptUser) {
                    userSettings.reminderContactInfoUpdates = LocalDate.now().plusYears(1).toString()
                }
            }
        )
}
