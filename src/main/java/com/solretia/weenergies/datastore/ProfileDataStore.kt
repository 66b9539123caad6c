package com.solretia.weenergies.datastore

import arrow.core.Either
import com.solretia.weenergies.models.AttachedProfile
import com.solretia.weenergies.models.GuessType
import io.reactivex.Single

/**
 * ProfileDataStore interface, allows access to the user's profile
 */
interface ProfileDataStore {

    /**
     * Get the online profile id
     */
    fun getOnlineProfileId(): Single<Either<DataError, Int>>

    /**
     * Get the external profile id
     */
    val externalProfileId: Single<Either<DataError, String>>

    /**
     * Get the profile first name
     */
    fun getFirstName(): Single<Either<DataError, String>>

    /**
     * Get the last name for this profile
     */
    fun getLastName(): Single<Either<DataError, String>>

    /**
     * Get the email for this profile
     */
    fun getEmail(): Single<Either<DataError, String>>

    /**
     * Attach an account to the profile data store
     * @param billingName - The name the account is billed to
     * @param contractSequenceNumber - The contract sequence number of the account
     * @param customerId - The customer id of the account
     * @param guessType - The type of identifier guessed to authorize the attach account request
     * @param ssnOrTaxId - The SSN or tax id guess
     * @param includesSsnOrTaxId - Whether an SSN or tax id is included
     * @param primaryEmail - The primary email of the account
     * @param firstName - The first name for the primary account holder
     * @param lastName - The last name for the primary account holder
     */
    fun attachAccounts(
            billingName: String,
            contractSequenceNumber: String?,
            customerId: String?,
            guessType: GuessType,
            ssnOrTaxId: String,
            includesSsnOrTaxId: Boolean,
            primaryEmail: String,
            firstName: String,
            lastName: String
    ): Single<Either<DataError, AttachedProfile>>

    /**
     * Upgrade access for an existing account
     * @param validationCode - The validation code
     * @param customerId - The customer id of the account to upgrade
     */
    fun upgradeAccountAccess(validationCode: String, customerId: String): Single<Either<DataError, Any>>
}
