/*
 * Pairs a status with the account key given at construction; AttachAccountKeyToStatus uses it in
 * Either.map so each status keeps its account.
 */
package com.solretia.weenergies.screens.servicechoice

import com.solretia.weenergies.models.AccountKey
import com.solretia.weenergies.models.ServiceChoiceStatus

internal class PairStatusWithAccount(private val accountKey: AccountKey) : (ServiceChoiceStatus) -> Pair<ServiceChoiceStatus, AccountKey> {
    override fun invoke(
        status: ServiceChoiceStatus,
    ): Pair<ServiceChoiceStatus, AccountKey> {
        return status to accountKey
    }
}
