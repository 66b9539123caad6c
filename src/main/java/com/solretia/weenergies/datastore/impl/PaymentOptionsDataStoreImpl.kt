/*
 * Turns budget billing and autopay service calls into Single<Either<DataError, …>> results for one
 * account. Status reads go through per-account caches of raw responses. A client error becomes a
 * restricted status with no details, and the response details are mapped into app models. Writes
 * call the service and, only when the result is Right, drop that account's status entry and its
 * entry in the account details cache owned by accountsDataStore. Autopay writes may also clear the
 * transactions cache. Feature flags come straight from remote config and are never a Left.
 */
package com.solretia.weenergies.datastore.impl

import arrow.core.Either
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.HttpResponseError
import com.solretia.weenergies.datastore.PaymentOptionsDataStore
import com.solretia.weenergies.datastore.TransactionDataStore
import com.solretia.weenergies.datastore.dataModel
import com.solretia.weenergies.datastore.dataModelError
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.models.AutoPayEnrollPayload
import com.solretia.weenergies.models.AutopayBankAccount
import com.solretia.weenergies.models.AutopayContent
import com.solretia.weenergies.models.AutopayStatus
import com.solretia.weenergies.models.BudgetBillingContent
import com.solretia.weenergies.models.BudgetBillingStatus
import com.solretia.weenergies.models.EnrollAutoPayDTO
import com.solretia.weenergies.models.GetAutoPayStatusResponse
import com.solretia.weenergies.models.GetBudgetBillingStatusResponse
import com.solretia.weenergies.models.Transaction
import com.solretia.weenergies.models.Transactions
import com.solretia.weenergies.models.UpdateAutoPayBankAccountPayload
import com.solretia.weenergies.service.PaymentOptionsService
import com.solretia.weenergies.service.RemoteConfigService
import com.solretia.weenergies.storage.PrivateDataStoreCache
import io.reactivex.Single
import org.threeten.bp.ZonedDateTime
import retrofit2.adapter.rxjava2.Result

private const val AUTOPAY_ACCT_ID = "autopay_acct_id"

/**
 * The transactions cache is keyed by account id plus a date range. In this class it is only ever
 * cleared as a whole, never evicted by key, while the two status caches are evicted per account
 * id.
 */
class PaymentOptionsDataStoreImpl(
    private val paymentOptionsService: PaymentOptionsService,
    private val remoteConfigService: RemoteConfigService,
    private val budgetBillingCache: PrivateDataStoreCache<String, Result<GetBudgetBillingStatusResponse>>,
    private val autopayCache: PrivateDataStoreCache<String, Result<GetAutoPayStatusResponse>>,
    private val accountsDataStore: AccountsDataStore,
    private val transactionsDataStore: TransactionDataStore,
    private val transactionsCache: PrivateDataStoreCache<
            Triple<String, ZonedDateTime, ZonedDateTime>, Result<Transactions>>
) : PaymentOptionsDataStore {

    /**
     * Wraps the remote config flag in an already-succeeded Single; the flag is read when this
     * method is called, not when the Single is subscribed.
     */
    override fun isBudgetBillingFeatureEnabled(): Single<Either<DataError, Boolean>> =
        Single.just(remoteConfigService.isBudgetBillingEnabled.dataModelSuccess)

    /**
     * Status is built in three steps. The cached Result becomes an Either, with a response paired
     * with false for not restricted. A client error is then turned into the pair (true, null).
     * Finally a Right pair is mapped into BudgetBillingStatus. Example: a ClientError gives
     * BudgetBillingStatus(true, null), while any other DataError stays a Left and reaches the
     * caller unchanged.
     */
    override fun getBudgetBillingStatus(accountId: String): Single<Either<DataError, BudgetBillingStatus>> =
        budgetBillingCache(accountId) { paymentOptionsService.getBudgetBillingDetails(it) }
            .map { it.dataModel.map { response -> false to response } }
            .flatMap {
                // The Right case is re-wrapped only so both branches produce the same
                // Pair<Boolean, response?> type.
                when (it) {
                    is Either.Right -> Single.just(Either.right(it.b))
                    is Either.Left -> Single.just(it.a)
                        .map<Either<DataError, Pair<Boolean, GetBudgetBillingStatusResponse?>>> { error ->
                            // a client error marks the account as restricted, without details
                            when (error) {
                                is HttpResponseError.ClientError -> (true to null).dataModelSuccess
                                else -> error.dataModelError
                            }
                        }
                }
            }.flatMap {
                // A null response or null budgetBillingDetails gives null content. Null
                // ineligibility lists become empty lists, and the service's enrollBudgetAmount and
                // nextBillDate land in calculatedBudgetAmount and beginDate.
                when (it) {
                    is Either.Right -> Single.just(it.b).map { (isRestricted, dto) ->
                        BudgetBillingStatus(
                            isRestricted,
                            dto?.budgetBillingDetails?.let { details ->
                                BudgetBillingContent(
                                    budgetMonth = details.budgetMonth,
                                    isEnrolled = details.isEnrolled,
                                    canEnroll = details.canEnroll,
                                    canCancel = details.canCancel,
                                    settlementDate = details.settlementDate,
                                    settlementAmount = details.settlementAmount,
                                    currentBudgetAmount = details.currentBudgetAmount,
                                    calculatedBudgetAmount = details.enrollBudgetAmount,
                                    beginDate = details.nextBillDate,
                                    cancellationIneligibilityReasons = details.cancellationIneligibilityReasons
                                        ?: emptyList(),
                                    enrollmentIneligibilityReasons = details.enrollmentIneligibilityReasons
                                        ?: emptyList(),
                                )
                            }
                        ).dataModelSuccess
                    }
                    is Either.Left -> Single.just(Either.left(it.a))
                }
            }

    /**
     * doOnSuccess runs for every emitted Either, Left included, so the when limits the cache reset
     * to a Right. After a failed enrollment, the cached status and account details for this
     * account stay as they were.
     */
    override fun enrollInBudgetBilling(
        accountId: String,
        enrollBudgetAmount: Double
    ): Single<Either<DataError, Any>> = paymentOptionsService.enrollInBudgetBilling(
        accountId = accountId, enrollBudgetAmount = enrollBudgetAmount
    ).map { it.dataModel }
        .doOnSuccess {
            when (it) {
                is Either.Right -> resetBudgetBillingCaches(accountId)
                else -> Unit
            }
        }

    /**
     * Same success-only reset as enrollment, so the status cached before cancelling is dropped
     * only when the service reports success.
     */
    override fun unenrollFromBudgetBilling(accountId: String): Single<Either<DataError, Any>> =
        paymentOptionsService.cancelBudgetBilling(accountId)
            .map { it.dataModel }
            .doOnSuccess {
                when (it) {
                    is Either.Right -> resetBudgetBillingCaches(accountId)
                    else -> Unit
                }
            }

    /**
     * Same eager read as the budget billing flag; it never yields a Left.
     */
    override fun isAutopayFeatureEnabled(): Single<Either<DataError, Boolean>> =
        Single.just(remoteConfigService.isAutopayEnabled.dataModelSuccess)

    /**
     * Follows the same three steps as getBudgetBillingStatus. The service is called with accountId
     * from the enclosing call, and a ClientError again yields a restricted status with null
     * content.
     */
    override fun getAutoPayStatus(accountId: String): Single<Either<DataError, AutopayStatus>> =
        autopayCache(accountId) { paymentOptionsService.getAutoPayDetails(accountId) }
            .map { it.dataModel.map { response -> false to response } }
            .flatMap { either ->
                when (either) {
                    is Either.Right -> Single.just(Either.right(either.b))
                    is Either.Left -> Single.just(either.a)
                        .map<Either<DataError, Pair<Boolean, GetAutoPayStatusResponse?>>> { error ->
                            // a client error marks the account as restricted, without details
                            when (error) {
                                is HttpResponseError.ClientError -> (true to null).dataModelSuccess
                                else -> error.dataModelError
                            }
                        }
                }
            }.flatMap { either ->
                when (either) {
                    is Either.Right -> Single.just(either.b).map { (isRestricted, dto) ->
                        AutopayStatus(
                            isRestricted,
                            dto?.autoPayDetails?.let { details ->
                                AutopayContent(
                                    linkedBankAccount = when {
                                        // A linked bank account is reported only when both masked
                                        // numbers are present and the account type reports isBank
                                        // as true; otherwise it is null. Example: a masked account
                                        // number with a null masked routing number gives a null
                                        // linkedBankAccount. The id is a fixed literal, not a
                                        // value from the response, and the nickname is null.
                                        details.bankAccountNumberMasked != null &&
                                                details.bankRoutingNumberMasked != null &&
                                                details.bankAccountType?.isBank == true ->
                                            AutopayBankAccount(
                                                id = "autopay_acct_id",
                                                accountNickname = null,
                                                accountType = details.bankAccountType,
                                                accountNumber = details.bankAccountNumberMasked,
                                                routingNumber = details.bankRoutingNumberMasked
                                            )
                                        else -> null
                                    },
                                    isEnrolled = details.isEnrolled,
                                    canEnroll = details.canEnroll,
                                    canUpdate = details.canUpdate,
                                    nextBillDate = details.nextBillDate,
                                    bankDraftDate =
                                    details.automaticPaymentBankDraftDate,
                                    ineligibilityReasons = details.ineligibilityReasons
                                        ?: emptyList()
                                )
                            }
                        ).dataModelSuccess
                    }
                    is Either.Left -> Single.just(Either.left(either.a))
                }
            }

    /**
     * Not cached here; it reuses the transaction store's result and keeps only items whose
     * isAutomaticPayment() is true. A Left passes through untouched, and a list with no automatic
     * payments becomes an empty Right.
     */
    override fun getAutomaticPayments(accountId: String): Single<Either<DataError, List<Transaction>>> =
        transactionsDataStore.getTransactions(accountId)
            .map { either -> either.map { it.filter { item -> item.isAutomaticPayment() } } }

    /**
     * Only the bank account's id is sent, as paymentMethodId; none of its other fields go to the
     * service.
     */
    override fun enrollInAutoPay(
        accountId: String,
        autopayBankAccount: AutopayBankAccount
    ): Single<Either<DataError, Any>> =
        paymentOptionsService.enrollInAutoPay(
            accountId = accountId,
            payload = AutoPayEnrollPayload(
                EnrollAutoPayDTO(
                    paymentMethodId = autopayBankAccount.id
                )
            )
        ).map { it.dataModel }
            .doOnSuccess {
                when (it) {
                    is Either.Right -> {
                        // These resets run only for a Right result; a Left leaves every cache as
                        // it was.
                        resetAutopayCaches(accountId)
                        // Cached transaction lists don't hold the automatic payment just scheduled.
                        transactionsCache.clear()
                    }
                    else -> Unit
                }
            }


    /**
     * The new payment account id goes into the payload. A Right result is followed by the same
     * resets as enrollment: the autopay entry, the account details entry and the whole
     * transactions cache.
     */
    override fun updateAutopayBankAccount(
        accountId: String,
        paymentAccountId: String
    ): Single<Either<DataError, Any>> =
        paymentOptionsService.updateAutoPayAccount(
            accountId = accountId,
            payload = UpdateAutoPayBankAccountPayload(paymentAccountId)
        ).map { it.dataModel }
            .doOnSuccess {
                when (it) {
                    is Either.Right -> {
                        resetAutopayCaches(accountId)
                        // Cached transaction lists show the automatic payment as it was.
                        transactionsCache.clear()
                    }
                    else -> Unit
                }
            }

    override fun unenrollFromAutopay(
        accountId: String,
        cancelAutomaticPayments: Boolean
    ): Single<Either<DataError, Any>> = paymentOptionsService.cancelAutoPay(
        accountId = accountId,
        cancelAutomaticPayments = cancelAutomaticPayments
    ).map { it.dataModel }
        .doOnSuccess {
            when (it) {
                is Either.Right -> {
                    resetAutopayCaches(accountId)
                    // Transactions are cleared only when scheduled automatic payments were
                    // cancelled as well. With false, the cached transaction lists are kept, and
                    // only the autopay and account details entries are dropped.
                    if (cancelAutomaticPayments) {
                        transactionsCache.clear()
                    }
                }
                else -> Unit
            }
        }

    /**
     * The success payload is discarded by mapping the Right to Unit, so callers learn only whether
     * the cancellation worked.
     */
    override fun cancelScheduledAutomaticPayment(accountId: String): Single<Either<DataError, Unit>> =
        paymentOptionsService.cancelScheduledAutomaticPayment(accountId = accountId)
            .map { it.dataModel.map { } }
            .doOnSuccess {
                when (it) {
                    is Either.Right -> {
                        // On a Right, the whole transactions cache is cleared, not just this
                        // account's entries, together with this account's autopay and account
                        // details entries.
                        transactionsCache.clear()
                        resetAutopayCaches(accountId = accountId)
                    }
                    else -> Unit
                }
            }

    /**
     * Removes the account's key from the budget billing cache and from accountsDataStore's account
     * details cache, so neither keeps a response fetched before the change.
     */
    private fun resetBudgetBillingCaches(accountId: String) {
        budgetBillingCache -= accountId
        accountsDataStore.accountDetailsCache -= accountId
    }

    /**
     * Autopay counterpart of resetBudgetBillingCaches. Every autopay write in this class calls it
     * on a Right result, and each caller handles the transactions cache separately.
     */
    private fun resetAutopayCaches(accountId: String) {
        autopayCache -= accountId
        accountsDataStore.accountDetailsCache -= accountId
    }
}
