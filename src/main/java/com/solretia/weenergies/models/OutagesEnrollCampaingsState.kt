/*
 * Keeps an account key and a defer date; forStorage joins them with a colon, so k and d give k:d.
 */
package com.solretia.weenergies.models

data class OutagesEnrollCampaingsState(
        val accountKey: String,
        val deferDate: String) : OutagesEnrollCampaingsAlertState() {

    override fun forStorage() = accountKey + ":" + deferDate

    override val date: String
        get() = deferDate.toString()
}
