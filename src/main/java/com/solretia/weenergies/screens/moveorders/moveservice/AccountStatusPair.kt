package com.solretia.weenergies.screens.moveorders.moveservice

import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.MarryingStatus

/**
 * Function to return a pair of account and status
 */
object AccountStatusPair : (Account, MarryingStatus) -> Pair<Account, MarryingStatus> {

    /**
     * Joins the two values into the Pair shape that AvailableDatesRequest takes.
     */
    override fun invoke(account: Account, status: MarryingStatus): Pair<Account, MarryingStatus> =
        Pair(account, status)
}
