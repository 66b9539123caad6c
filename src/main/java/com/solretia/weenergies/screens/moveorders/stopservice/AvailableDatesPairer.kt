/*
 * Bundles an Account and its MarryingStatus into a Pair, the single argument that
 * AvailableDatesFetcher takes.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.MarryingStatus

import kotlin.Pair

/**
 * (Account, MarryingStatus) -> Pair<Account, MarryingStatus>
 *
 */
internal object AvailableDatesPairer : (Account, MarryingStatus) -> Pair<Account, MarryingStatus> {
    /**
     * The account comes first and the status second, matching the destructuring in
     * AvailableDatesFetcher.
     */
    override fun invoke(account: Account, maritalStatus: MarryingStatus) = account to maritalStatus
}
