/*
 * Contract for loading one account's card states as a Single of Either, with DataError on the
 * left, and for marking a card done or deferring it as a Completable.
 */
package com.solretia.weenergies.datastore

import arrow.core.Either

import com.solretia.weenergies.models.ManageServiceCardState

import io.reactivex.Completable
import io.reactivex.Single

interface ManageServiceCardDataStore {

    fun getManageServiceCardStates(
        accountId: String
    ): Single<Either<DataError, List<ManageServiceCardState>>>

    fun markAsDone(cardState: ManageServiceCardState): Completable

    fun defer(cardState: ManageServiceCardState): Completable
}
