/*
 * Emits one Boolean that decides whether the contact update reminder shows.
 */
package com.solretia.weenergies.datastore

import io.reactivex.Single

interface ContactUpdateReminderDataStore {
    fun shouldDisplayReminderAndRescheduleDate(): Single<Boolean>
}
