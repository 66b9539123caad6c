/*
 * Shows the outage enrollment campaign alert for an account when the brand, the account and the
 * stored campaign date allow it. It then clears the user setting, pushes the account's next date
 * 30 days ahead and signals the navigator.
 */
package com.solretia.weenergies.screens.outages

import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.OutagesEnrollCampaingsState
import java.time.LocalDate

class EnrollmentCampaignAlertHandler(private val viewModel: OutageUpToDateViewModel) : (Account) -> Unit {

    override fun invoke(account: Account) {
        // The stored date is parsed as an ISO date and passes when it is today or earlier; the
        // earlier checks short-circuit, so find runs only when they all hold, and !! throws if it
        // returns null.
        if ((viewModel.appBrand == "wps" || viewModel.appBrand == "we") &&
            !account.isGasOnly && !account.isDisconnected &&
            viewModel.userSettings.showOutageEnrollmentCampaignAlert &&
            LocalDate.parse(viewModel.outagesEnrollCampaignsDataStore.find(account.id)!!.date) <= LocalDate.now()
        ) {
            // Cleared first, so a later call fails the settings check and does not show the alert
            // again.
            viewModel.userSettings.showOutageEnrollmentCampaignAlert = false

            // Postpone the next campaign alert for this account by 30 days
            viewModel.outagesEnrollCampaignsDataStore.defer(
                    OutagesEnrollCampaingsState(account.id, LocalDate.now().plusDays(30).toString()))

            with(viewModel.navigator) {
                showOutageEnrollmentCampaign.onNext(uiModelUnit)
            }
        }
    }

}
