/*
 * Supplies a user's profile data: name and email come from the JWT through jwtDecoder, while the
 * online and external profile ids come from account keys fetched by accountService through
 * accountKeysCache, which all callers share under the single key Unit. Attaching accounts first
 * looks up the online profile id. If one is found, the accounts are added to that profile;
 * otherwise a new online profile is created with the same credentials. A successful attach or
 * upgrade clears the cache, and so does a failed id lookup, so later id reads request the account
 * keys again.
 */
package com.solretia.weenergies.datastore.impl

import arrow.core.Either
import arrow.core.flatMap
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.ProfileDataStore
import com.solretia.weenergies.datastore.getDataModel
import com.solretia.weenergies.datastore.getDataModelError
import com.solretia.weenergies.datastore.getDataModelSuccess
import com.solretia.weenergies.models.AccountKeysResponse
import com.solretia.weenergies.models.AttachedProfile
import com.solretia.weenergies.models.AttachmentCredentialsContainer
import com.solretia.weenergies.models.AttachmentPatchContainer
import com.solretia.weenergies.models.GuessType
import com.solretia.weenergies.service.AccountService
import com.solretia.weenergies.service.ProfileService
import com.solretia.weenergies.storage.PrivateDataStoreCache
import com.solretia.weenergies.utils.JwtDecoder
import com.solretia.weenergies.utils.JwtValues
import io.reactivex.Single
import retrofit2.adapter.rxjava2.Result

/**
 * accountKeysCache holds one Result for the account-keys request, which getOnlineProfileId,
 * externalProfileId and the clears after attach and upgrade all share.
 */
class ProfileDataStoreImpl(
    private val profileService: ProfileService,
    private val accountService: AccountService,
    private val accountKeysCache: PrivateDataStoreCache<Unit, Result<AccountKeysResponse>>,
    private val jwtDecoder: JwtDecoder,
) : ProfileDataStore {

    /**
     * Read from the decoded token claims rather than from a service call, as are the last name and
     * email below.
     */
    override fun getFirstName(): Single<Either<DataError, String>> =
        jwtDecoder.getJwtValue(JwtValues.FIRST_NAME)

    override fun getLastName(): Single<Either<DataError, String>> =
        jwtDecoder.getJwtValue(JwtValues.LAST_NAME)

    override fun getEmail(): Single<Either<DataError, String>> =
        jwtDecoder.getJwtValue(JwtValues.EMAIL)

    /**
     * A null or 0 id becomes DataError.NoResult, and any Left clears the cache; for example, an id
     * of 0 gives Left(NoResult) and an empty cache, while 4021 gives Right(4021) and keeps the
     * cached keys.
     */
    override fun getOnlineProfileId(): Single<Either<DataError, Int>> = accountKeysCache(Unit) {
        accountService.getAccountKeys()
    }.map(::getDataModel)
        .map { result ->
            result.map { it.onlineProfileId }
        }
        .map { result ->
            result.flatMap { onlineProfileId ->
                if (onlineProfileId != null && onlineProfileId != 0) {
                    // The id is non-null and non-zero here, so it is returned unchanged.
                    getDataModelSuccess(onlineProfileId)
                } else {
                    getDataModelError(DataError.NoResult)
                }
            }
        }
        .doOnSuccess { result ->
            when (result) {
                is Either.Right -> result.b
                is Either.Left -> accountKeysCache.clear()
            }
        }

    /**
     * This is a property getter, so each access builds a new Single; it runs the same cache,
     * validation and clear-on-Left steps as getOnlineProfileId, but for a String id.
     */
    override val externalProfileId: Single<Either<DataError, String>> get() = accountKeysCache(Unit) {
        accountService.getAccountKeys()
    }.map(::getDataModel)
        .map { result ->
            result.map { it.externalProfileId }
        }
        .map { result ->
            result.flatMap { externalProfileId ->
                if (!externalProfileId.isNullOrEmpty()) {
                    // Reached only for a non-null id of at least one character.
                    getDataModelSuccess(externalProfileId)
                } else {
                    getDataModelError(DataError.NoResult)
                }
            }
        }.doOnSuccess { result ->
            when (result) {
                is Either.Right -> result.b
                is Either.Left -> accountKeysCache.clear()
            }
        }

    /**
     * Any Left from getOnlineProfileId, whether NoResult or another DataError, leads to
     * createOnlineProfile. firstName, lastName and primaryEmail are sent only on that path, and
     * isPrimary is false only on the addAccounts path.
     */
    override fun attachAccounts(
        billingName: String,
        contractSequenceNumber: String?,
        customerId: String?,
        guessType: GuessType,
        ssnOrTaxId: String,
        includesSsnOrTaxId: Boolean,
        primaryEmail: String,
        firstName: String,
        lastName: String,
    ): Single<Either<DataError, AttachedProfile>> = getOnlineProfileId().flatMap { result ->
        when (result) {
            is Either.Right -> profileService.addAccounts(
                isPrimary = false,
                includesSsnOrTaxId = includesSsnOrTaxId,
                requestBody = AttachmentCredentialsContainer(
                    billingName = billingName,
                    contractSequenceNumber = contractSequenceNumber,
                    customerId = customerId,
                    guessType = guessType.code,
                    ssnOrTaxId = ssnOrTaxId,
                ),
            ).map(::getDataModel)
            is Either.Left -> profileService.createOnlineProfile(
                includesSsnOrTaxId = includesSsnOrTaxId,
                firstName = firstName,
                lastName = lastName,
                primaryEmail = primaryEmail,
                requestBody = AttachmentCredentialsContainer(
                    billingName = billingName,
                    contractSequenceNumber = contractSequenceNumber,
                    customerId = customerId,
                    guessType = guessType.code,
                    ssnOrTaxId = ssnOrTaxId,
                ),
            ).map(::getDataModel)
        }
    }.doOnSuccess { result ->
        when (result) {
            is Either.Right -> {
                result.b
                // Clearing after success means the next getOnlineProfileId call fetches keys again
                // and can see the profile id created or extended by this call.
                accountKeysCache.clear()
            }
            is Either.Left -> result.a
        }
    }

    /**
     * Sends the validation code and customer id as a patch body; the caller gets no typed payload,
     * only Any on success.
     */
    override fun upgradeAccountAccess(
        validationCode: String,
        customerId: String,
    ): Single<Either<DataError, Any>> = profileService.upgradeAccountAccess(
        requestBody = AttachmentPatchContainer(
            validationCode = validationCode,
            customerId = customerId,
        ),
    ).map(::getDataModel)
        .doOnSuccess { result ->
            when (result) {
                is Either.Right -> {
                    result.b
                    // Account access has changed, so the cached keys are dropped and fetched again
                    // on the next read.
                    accountKeysCache.clear()
                }
                is Either.Left -> result.a
            }
        }

}
