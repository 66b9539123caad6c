/*
 * Asks the move orders data store for the service dates of an account's premise, limited by the
 * stop date the user has chosen.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.MarryingStatus
import com.solretia.weenergies.models.ServiceDates
import io.reactivex.Single

/**
 * Function to get available dates for the moving in the service
 */
class AvailableDatesRequest(private val model: MoveServiceViewModel) :
    (Pair<Account, MarryingStatus>) -> Single<Either<DataError, ServiceDates>> {

    /**
     * Takes the account id and premise id from the pair's account and the premise service sequence
     * number from its status. Throws if stopDateProcessor has no date yet, so a stop date must be
     * set before this runs.
     */
    override fun invoke(pair: Pair<Account, MarryingStatus>): Single<Either<DataError, ServiceDates>> =
        model
            .moveOrdersDataStore
            .getSOPremiseServiceDates(
                pair.first.id,
                pair.first.premiseId,
                pair.second.premiseServiceSequenceNumber,
                model.stopDateProcessor.value!!)
}
