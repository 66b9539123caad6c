/*
 * Requests the available stop-service dates for an account's premise from the move-orders data
 * store. It combines the Account and MarryingStatus pair with the stop date the view model holds
 * at call time.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either

import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.MarryingStatus
import com.solretia.weenergies.models.ServiceDates

import io.reactivex.Single

import kotlin.Pair

/**
 * (Pair<Account, MarryingStatus>) -> Single<Either<DataError, ServiceDates>>
 *
 */
internal class AvailableDatesFetcher(private val viewModel: StopServiceViewModel) : (Pair<Account, MarryingStatus>) -> Single<Either<DataError, ServiceDates>> {
    override fun invoke(pairs: Pair<Account, MarryingStatus>): Single<Either<DataError, ServiceDates>> {
        val (account, marryingStatus) = pairs
        // The stop date is read when invoke runs, not when the fetcher is built, and a null
        // stopDateProcessor value throws here before any Single is returned.
        return viewModel.moveOrdersDataStore.getSOPremiseServiceDates(
                accountId = account.id,
                premiseId = account.premiseId,
                premiseServiceSeqNum = marryingStatus.premiseServiceSequenceNumber,
                wantedDate = viewModel.stopDateProcessor.value!!)
    }
}
