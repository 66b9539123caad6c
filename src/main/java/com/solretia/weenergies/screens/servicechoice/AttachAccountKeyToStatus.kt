/*
 * Tags a fetched service choice status with the account key given at construction, leaving a data
 * error untouched, so results for different accounts can be told apart later.
 */
package com.solretia.weenergies.screens.servicechoice

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.AccountKey
import com.solretia.weenergies.models.ServiceChoiceStatus

internal class AttachAccountKeyToStatus(private val accountKey: AccountKey) :
    (
        Either<DataError, ServiceChoiceStatus>,
    ) -> Either<DataError, Pair<ServiceChoiceStatus, AccountKey>> {
    override fun invoke(
        it: Either<DataError, ServiceChoiceStatus>,
    ): Either<DataError, Pair<ServiceChoiceStatus, AccountKey>> {
        return it.map(PairStatusWithAccount(accountKey))
    }
}
