package com.solretia.weenergies.datastore

import arrow.core.Either
import com.solretia.weenergies.models.ServiceChoiceEnrollBody
import com.solretia.weenergies.models.ServiceChoicePlan
import com.solretia.weenergies.models.ServiceChoiceStatus
import io.reactivex.Single

/**
 * The two Boolean checks take no account id, unlike plans, enrollment and status, which each need
 * one. Enrollment yields Unit on success, so its Right carries no data.
 */
interface ServiceChoiceDataStore {
    /**
     * Get whether the service choice feature is enabled
     */
    fun isServiceChoiceFeatureEnabled(): Single<Either<DataError, Boolean>>

    /**
     * Get whether the account is compatible with service choice
     */
    fun isServiceChoiceCompatible(): Single<Either<DataError, Boolean>>

    /**
     * Get the service choice plans that are available for this account
     */
    fun getServiceChoicePlans(accountId: String): Single<Either<DataError, List<ServiceChoicePlan>>>

    /**
     * Enroll in email service choice
     */
    fun enrollEmailServiceChoice(accountId: String, body: ServiceChoiceEnrollBody): Single<Either<DataError, Unit>>

    /**
     * Get the service choice status
     */
    fun getServiceChoiceStatus(accountId: String): Single<Either<DataError, ServiceChoiceStatus>>
}
