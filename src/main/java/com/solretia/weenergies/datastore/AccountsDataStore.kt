/*
 * Defines account data operations: reads of accounts, customers, account keys and preferences,
 * plus writes for nickname, primary, paper-free and preference changes. Every result is typed as
 * Either with DataError on the left. The selected account id lives in a processor that
 * getSelectedAccountId returns as it is, so implementations push selections into it and
 * subscribers observe them. Three PublicDataStoreCache fields go with the account detail, key and
 * preference reads.
 */
package com.solretia.weenergies.datastore

import arrow.core.Either
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.AccountKey
import com.solretia.weenergies.models.AccountPreference
import com.solretia.weenergies.models.Customer
import com.solretia.weenergies.models.PatchAccountPreferencesRequest
import com.solretia.weenergies.storage.PublicDataStoreCache
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.FlowableProcessor

interface AccountsDataStore {

    /**
     * Whatever is passed to onNext here reaches every subscriber of getSelectedAccountId.
     */
    val selectedAccountId: FlowableProcessor<Either<DataError, String>>

    fun getSelectedAccountId(): Flowable<Either<DataError, String>> = selectedAccountId

    fun getAccount(accountKey: String): Single<Either<DataError, Account>>

    val accounts: Single<Either<DataError, List<Account>>>

    fun getCustomers(): Single<Either<DataError, List<Customer>>>

    val accountDetailsCache: PublicDataStoreCache<String>

    /**
     * The default body does nothing; entries are cleared only by implementations that override it.
     */
    fun clearAllCacheEntriesThatMatchAccountKey(accountKey: String) {}

    fun getAccountKeys(): Single<Either<DataError, List<AccountKey>>>

    /**
     * Keyed by Unit, which has a single value.
     */
    val accountKeysCache: PublicDataStoreCache<Unit>

    fun setNicknameAndPrimary(
            accountId: String,
            nickname: String,
            isPrimary: Boolean
    ): Single<Either<DataError, Unit>>

    fun setPrimary(
            accountId: String,
            isPrimary: Boolean
    ): Single<Either<DataError, Unit>>

    fun setPaperFree(
            accountId: String,
            isPaperFree: Boolean
    ): Single<Either<DataError, Unit>>

    fun setPrimaryAndPaperFree(
            accountId: String,
            isPrimary: Boolean,
            isPaperFree: Boolean?
    ): Single<Either<DataError, Unit>>

    val accountPreferencesCache: PublicDataStoreCache<String>

    fun getAccountPreferences(
            accountId: String
    ): Single<Either<DataError, List<AccountPreference>>>

    fun patchAccountPreferences(
            accountId: String,
            items: List<PatchAccountPreferencesRequest.ModifyPreferenceDto>
    ): Single<Either<DataError, Unit>>
}
