/*
 * Serves account data by reading through three keyed caches that wrap AccountService calls and
 * turning each raw response into an Either of DataError or a domain model. Account keys are
 * flattened out of the attached customers' contracts and ordered with primary accounts first, and
 * each account's network model is mapped to Account, including its balance adjustments. Writes go
 * straight to the service, and only on a Right result do they evict the cache entries the write
 * touched. Other caches can register a key predicate so that
 * clearAllCacheEntriesThatMatchAccountKey can clear their entries for one account key.
 * selectedAccountId holds the latest selection for subscribers.
 */
package com.solretia.weenergies.datastore.impl

import arrow.core.Either
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.dataModel
import com.solretia.weenergies.datastore.dataModelError
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.AccountIpModel
import com.solretia.weenergies.models.AccountKey
import com.solretia.weenergies.models.AccountKeysResponse
import com.solretia.weenergies.models.AccountPreference
import com.solretia.weenergies.models.AccountPreferences
import com.solretia.weenergies.models.BalanceAdjustment
import com.solretia.weenergies.models.BalanceAdjustmentType
import com.solretia.weenergies.models.Customer
import com.solretia.weenergies.models.GetAccountResponse
import com.solretia.weenergies.models.PatchAccountPreferencesRequest
import com.solretia.weenergies.models.TransactionState
import com.solretia.weenergies.service.AccountService
import com.solretia.weenergies.storage.PrivateDataStoreCache
import com.solretia.weenergies.utils.DateProvider
import com.solretia.weenergies.utils.flatMapList
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.FlowableProcessor
import retrofit2.adapter.rxjava2.Result
import timber.log.Timber

class AccountsDataStoreImpl(
    private val accountService: AccountService,
    override val accountKeysCache: PrivateDataStoreCache<Unit, Result<AccountKeysResponse>>,
    override val accountDetailsCache: PrivateDataStoreCache<String, Result<GetAccountResponse>>,
    override val accountPreferencesCache: PrivateDataStoreCache<String, Result<AccountPreferences>>,
    private val dateProvider: DateProvider,
) : AccountsDataStore {

    /**
     * A BehaviorProcessor replays its latest value to each new subscriber, and toSerialized
     * serializes emissions so it can be fed from more than one thread.
     */
    override val selectedAccountId: FlowableProcessor<Either<DataError, String>> =
        BehaviorProcessor.create<Either<DataError, String>>().toSerialized()

    /**
     * Each entry pairs a cache, with its key and value types erased to Any, with a predicate that
     * takes an account key and a cache key. addCacheForAccountKeyDeletion fills the list and
     * clearAllCacheEntriesThatMatchAccountKey reads it.
     */
    private val registeredCachesForKeyDeletions: ArrayList<Pair<PrivateDataStoreCache<Any, Any>, (String, Any) -> Boolean>> =
        arrayListOf()

    /**
     * All keys come from the single Unit entry of accountKeysCache, so this call and getCustomers
     * read the same cached response.
     */
    override fun getAccountKeys(): Single<Either<DataError, List<AccountKey>>> = accountKeysCache(
        key = Unit,
    ) { accountService.getAccountKeys() }
        .map { it.dataModel }
        .flatMap {
            // A Left is rebuilt rather than passed on, because its Right type changes from the
            // response to List<AccountKey>.
            when (it) {
                is Either.Left -> Single.just(Either.left(it.a))
                is Either.Right -> Single.just(it.b)
                    .map { response ->
                        response.attachedCustomers?.flatMap {
                            // A null customer group, or a group with a null customers list,
                            // contributes an empty list. A null attachedCustomers gives null,
                            // which orEmpty later turns into an empty result.
                            it?.customers?.flatMap {
                                // Every contract of every customer becomes one AccountKey.
                                // sortedBy is stable, so within the primary and non-primary groups
                                // the contracts keep their response order.
                                it.contracts.map {
                                    AccountKey(
                                        accountKey = it.accountKey,
                                        accountNumber = it.accountNumber,
                                        isPrimary = it.isPrimary,
                                        compressedServiceAddress = it.compressedServiceAddress,
                                        displayServiceAddress = it.displayServiceAddress,
                                        nickname = it.nickname,
                                        customerId = it.customerId
                                    )
                                }
                            } ?: emptyList()
                        }
                            // primary accounts first
                            ?.sortedBy { if (it.isPrimary) 0 else 1 }
                            .orEmpty()
                    }
                    .map { keys -> keys.dataModelSuccess }
            }
        }

    /**
     * Details are cached per accountKey. Unlike getAccountKeys, any exception raised in this chain
     * is logged and returned as a DataError.Exception Left, so the Single does not end in an
     * error.
     */
    override fun getAccount(accountKey: String): Single<Either<DataError, Account>> = accountDetailsCache(
        key = accountKey,
    ) {
        accountService.getAccount(accountKey)
    }
        .map { it.dataModel }
        .map { it.map { getAccountResponse -> getAccountResponse.account.toAccount() } }
        .doOnError(Timber::e)
        .onErrorReturn { DataError.Exception(it).dataModelError }

    /**
     * This is a getter, so each read builds a new Single. It takes the key list and maps each key
     * through getAccount.
     */
    override val accounts: Single<Either<DataError, List<Account>>> get() =
        getAccountKeys().flatMapList { getAccount(it.accountKey) }

    override fun getCustomers(): Single<Either<DataError, List<Customer>>> =
        accountKeysCache(key = Unit) { accountService.getAccountKeys() }
            .map { it.dataModel }
            .flatMap {
                when (it) {
                    is Either.Left -> Single.just(Either.left(it.a))
                    is Either.Right -> Single.just(it.b)
                        .map { response ->
                            response.attachedCustomers?.flatMap {
                                // Customers are collected without their contracts being unwrapped.
                                // Null groups and null customer lists add nothing.
                                it?.customers.orEmpty()
                            }
                                .orEmpty()
                        }
                        .map { customers -> customers.dataModelSuccess }
                }
            }

    override fun setPrimary(
        accountId: String,
        isPrimary: Boolean,
    ): Single<Either<DataError, Unit>> = setAccountAttributes(
        accountId = accountId,
        isPrimary = isPrimary,
    )

    override fun setPaperFree(
        accountId: String,
        isPaperFree: Boolean,
    ): Single<Either<DataError, Unit>> = setAccountAttributes(
        accountId = accountId,
        isPaperFree = isPaperFree
    )

    override fun setPrimaryAndPaperFree(
        accountId: String,
        isPrimary: Boolean,
        isPaperFree: Boolean?,
    ): Single<Either<DataError, Unit>> = setAccountAttributes(
        accountId = accountId,
        isPrimary = isPrimary,
        isPaperFree = isPaperFree
    )

    /**
     * The arguments are positional and match the parameter order. isPaperFree stays null, so the
     * preferences cache is left untouched.
     */
    override fun setNicknameAndPrimary(
        accountId: String,
        nickname: String,
        isPrimary: Boolean,
    ): Single<Either<DataError, Unit>> = setAccountAttributes(accountId, nickname, isPrimary)

    /**
     * Any attribute that is not given is sent as null. The response body is dropped, leaving
     * Either<DataError, Unit>.
     */
    private fun setAccountAttributes(
        accountId: String,
        nickname: String? = null,
        isPrimary: Boolean? = null,
        isPaperFree: Boolean? = null,
    ) = accountService.setAccountAttributes(
        accountId = accountId,
        contractNickname = nickname,
        isPrimaryContract = isPrimary,
        isPaperFree = isPaperFree,
    )
        .map { it.dataModel }
        .map { it.map {} }
        .doOnSuccess {
            // A Left leaves every cache as it is, and so does an error on the Single, since
            // doOnSuccess does not run then. On a Right, the whole key list is cleared because it
            // carries nickname and primary flags. Only this account's details are evicted, and its
            // preferences are evicted only when a paper-free value was sent.
            it.fold(ifLeft = {}, ifRight = {
                accountKeysCache.clear()
                accountDetailsCache -= accountId
                if (isPaperFree != null) {
                    accountPreferencesCache -= accountId
                }
            })
        }

    /**
     * Preferences are cached per account id, and only their items list is passed on.
     */
    override fun getAccountPreferences(accountId: String): Single<Either<DataError, List<AccountPreference>>> =
        accountPreferencesCache(accountId) {
            accountService.getAccountPreferences(accountId)
        }.map { it.dataModel.map { it.items } }

    override fun patchAccountPreferences(
        accountId: String,
        items: List<PatchAccountPreferencesRequest.ModifyPreferenceDto>,
    ): Single<Either<DataError, Unit>> =
        accountService.patchAccountPreferences(
            accountId = accountId,
            PatchAccountPreferencesRequest(
                items = items
            ),
        )
            .map { it.dataModel }
            .map { it.map {} }
            .doOnSuccess {
                // Only a successful patch evicts the account's cached preferences, so later reads
                // do not get the pre-patch list.
                it.fold(ifLeft = {}, ifRight = { accountPreferencesCache -= accountId })
            }

    override fun clearAllCacheEntriesThatMatchAccountKey(accountKey: String) {
        // Each registered cache is cleared of the entries for which its own predicate matches the
        // given account key. Caches that were never registered keep their entries.
        registeredCachesForKeyDeletions.forEach { (cache, predicate) ->
            cache.clear { predicate(accountKey, it) }
        }
    }

    /**
     * Registration must happen before clearAllCacheEntriesThatMatchAccountKey is called for it to
     * reach this cache.
     */
    fun <K : Any, V : Any> addCacheForAccountKeyDeletion(
        cache: PrivateDataStoreCache<K, V>,
        predicate: (String, K) -> Boolean,
    ) {
        // The cast is unchecked, so at runtime the predicate receives whatever key the cache hands
        // to its clear lambda.
        @Suppress("UNCHECKED_CAST")
        registeredCachesForKeyDeletions += (cache to predicate) as Pair<PrivateDataStoreCache<Any, Any>, (String, Any) -> Boolean>
    }

    private fun AccountIpModel.toAccount(): Account {
        // A null displayAddress or premiseId becomes an empty string. isPendingDisconnection is
        // true for a status of "Pending" in any case, or whenever hasMpo is set.
        return Account(
            id = accountKey,
            number = accountNumber,
            nickname = nickname,
            displayAddress = displayAddress ?: "",
            isPrimary = isPrimary,
            isOnAutomaticPayment = isOnAutomaticPayment,
            isOnBudgetBilling = isOnBudgetBilling,
            isOnPaymentArrangement = isOnPaymentArrangement,
            isCashOnly = isCashOnly,
            amountDue = balance,
            balanceAdjustments = (recentActivity?.transactionsSinceLastBill ?: emptyList())
                .asSequence()
                .map { transaction ->
                    val balanceAdjustmentType =
                        when (transaction.transactionState) {
                            // Transactions in any state not listed here return null from the map
                            // and are removed by filterNotNull. For example, states SCHEDULED,
                            // PROCESSED and another state give two adjustments.
                            TransactionState.SCHEDULED, TransactionState.EXTRACTED -> BalanceAdjustmentType.ScheduledPayment
                            TransactionState.PROCESSED -> BalanceAdjustmentType.ProcessedPayment
                            TransactionState.PENDING -> BalanceAdjustmentType.PendingPayment
                            else -> return@map null
                        }

                    // toLocalDate keeps only the calendar date of the transaction and drops the
                    // time.
                    BalanceAdjustment(type = balanceAdjustmentType,
                        amount = transaction.amount,
                        date = transaction.transactionDate.toLocalDate())
                }
                .filterNotNull()
                .toMutableList().also {
                    // A past-due amount is added as one extra adjustment dated pastDueDays before
                    // the provider's current date. For example, with today as day 30 and
                    // pastDueDays of 12, the adjustment is dated day 18. A zero or negative amount
                    // adds nothing.
                    if (pastDueAmount > 0) {
                        it += BalanceAdjustment(
                            type = BalanceAdjustmentType.PastDueAdjustment,
                            amount = pastDueAmount,
                            date = dateProvider.currentDate().minusDays(pastDueDays.toLong()),
                        )
                    }
                },
            isClosed = isAccountClosed,
            contractSequenceNumber = contractSequenceNumber,
            contractTypeCode = contractTypeCode,
            customerId = customerId,
            premiseId = premiseId ?: "",
            billFormatOption = billFormatOption,
            zipCode = zipCode,
            cityName = cityName,
            state = state,
            hasElectricService = hasElectricService,
            hasGasService = hasGasService,
            isElectricUtility = hasElectricService,
            isConnected = nonPaymentShutOffStatus != "Yes",
            hasMpo = hasMpo,
            mpoAmount = mpoAmount,
            mpoDueDate = mpoDueDate,
            lastBill = lastBill,
            isPendingDisconnection = nonPaymentShutOffStatus.equals("Pending", true) || hasMpo,
            isDisconnected = nonPaymentShutOffStatus.equals("Yes", true),
            contractBalance = contractBalance,
            arrearsThresholdMet = arrearsThresholdMet,
            payArrangementStatus = payArrangementStatus,
            downPaymentAmount = downPaymentAmount,
            downPaymentDueDate = downPaymentDueDate,
            reconnectAmount = recconectAmount
        )
    }
}
