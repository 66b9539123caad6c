/*
 * Subclasses must supply a storage string and a date text.
 */
package com.solretia.weenergies.models

sealed class OutagesEnrollCampaingsAlertState {
    abstract fun forStorage(): String
    abstract val date: String
}
