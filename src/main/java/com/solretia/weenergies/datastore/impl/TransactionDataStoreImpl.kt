/*
 * Implements the transaction data store on top of the transaction and payment services: it lists
 * transactions, cancels them and makes bank or card payments, and returns every result as an
 * Either of DataError or data inside a Single. Transaction lists go through a cache keyed by
 * account and date range. Each successful cancel or payment clears the transaction cache. Payments
 * also drop that account's payment arrangement entry. Every successful call then removes the
 * account's details from the accounts data store and broadcasts the selected account before the
 * result is emitted.
 */
package com.solretia.weenergies.datastore.impl

import arrow.core.Either
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.ApigeeError
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.TransactionDataStore
import com.solretia.weenergies.datastore.getDataModel
import com.solretia.weenergies.datastore.getDataModelError
import com.solretia.weenergies.datastore.toDataModel
import com.solretia.weenergies.datastore.toStripeOrApigeeError
import com.solretia.weenergies.models.Payment
import com.solretia.weenergies.models.PaymentArrangementDetailsResponse
import com.solretia.weenergies.models.PaymentMethod
import com.solretia.weenergies.models.PaymentMethodType
import com.solretia.weenergies.models.Transaction
import com.solretia.weenergies.models.Transactions
import com.solretia.weenergies.screens.datastore.broadcastSelectedAccount
import com.solretia.weenergies.service.AchPaymentRequest
import com.solretia.weenergies.service.MakePaymentService
import com.solretia.weenergies.service.TransactionService
import com.solretia.weenergies.storage.PrivateDataStoreCache
import com.solretia.weenergies.utils.DateProvider
import com.solretia.weenergies.utils.DateTypesSerialization
import com.solretia.weenergies.utils.tripleOf
import io.reactivex.Single
import java.util.Locale
import kotlin.math.roundToInt
import org.threeten.bp.LocalDate
import org.threeten.bp.ZonedDateTime
import retrofit2.adapter.rxjava2.Result

/**
 * Holds no state of its own beyond the two caches it receives: transactions are keyed by account
 * key, begin and end time, and arrangements only by account key.
 */
class TransactionDataStoreImpl(
    private val dateProvider: DateProvider,
    private val makePaymentService: MakePaymentService,
    private val transactionService: TransactionService,
    private val accountsDataStore: AccountsDataStore,
    private val transactionsCache: PrivateDataStoreCache<Triple<String, ZonedDateTime, ZonedDateTime>, Result<Transactions>>,
    private val paymentArrangementCache: PrivateDataStoreCache<String, Result<PaymentArrangementDetailsResponse>>
) : TransactionDataStore {

    /**
     * Builds the range end from now, with the hour forced to 23 and the minute rounded down to an
     * even number, so 14:37:45 becomes 23:36:00. The begin is that end minus the given months.
     */
    override fun getTransactions(accountKey: String, months: Long): Single<Either<DataError, List<Transaction>>> {
        // round off the end date to every 2 minutes so repeated calls share a cache key
        return dateProvider.now().let { now -> now.withHour(23).withMinute(now.minute/2 * 2).withSecond(0).withNano(0) }
            .let { endDate -> endDate.minusMonths(months).let { beginDate -> tripleOf(accountKey, beginDate, endDate) } }
            .let { key ->
                transactionsCache(key) {
                    // The service call is passed to the cache under the triple key; a null
                    // transactions field in the response is turned into an empty list.
                    transactionService.getTransactions(key.first, key.second, key.third)
                }.map { response -> response.getDataModel() }
                    .map { data -> data.map { tList -> tList.transactions?.toList() ?: emptyList() } }
            }
    }

    /**
     * The service response is reduced to Unit on success; the whole transaction cache is then
     * cleared, for every account and range, before the account refresh.
     */
    override fun cancelTransaction(accountKey: String, transactionId: String): Single<Either<DataError, Unit>> {
        return transactionService.cancelTransactions(accountKey, transactionId)
            .map { response -> response.getDataModel().map { } }
            .doOnSuccess { either -> either.fold({}, { transactionsCache.clear() }) }
            .flatMap { either -> either.refreshAccount(accountKey) }
    }

    override fun makePayment(
        accountKey: String,
        currency: String,
        amount: Double,
        source: PaymentMethod,
        date: LocalDate,
        isOneTimePayment: Boolean
    ): Single<Either<DataError, Payment>> {
        // A null card type, or any type other than bank, Google or card, fails at once with an
        // Unknown error and makes no request.
        return when (source.cardType?.type) {
            PaymentMethodType.BANK -> {
                // The US locale keeps the decimal point as a dot, and the amount always has two
                // decimals, so 12.5 is sent as "12.50".
                val formattedAmount = String.format(locale = Locale.US, "%1.2f", amount)
                // The card type is known to be non-null here because the bank branch matched on
                // it; the routing number must be present for a bank source.
                this.makePaymentService.chargeAchAccount(
                    accountKey,
                    achAccountId = source.id,
                    amount = formattedAmount,
                    sendOnDate = date.atStartOfDay(DateTypesSerialization.defaultWriteZoneId),
                    bankAccountType = source.cardType!!.ipString,
                    body = AchPaymentRequest(
                        bankAccountNumber = source.number, routingNumber = source.routingNumber!!
                    )
                ).map { response ->
                    val resultCode = response.response()?.body()?.resultCode
                    // An error code is read only when there is an error body, by parsing its JSON
                    // ResultCode field; any parse or type failure falls back to the UNKNOWN result
                    // code.
                    val errorCode = if (response.response()?.errorBody() != null)
                        response.response()
                            ?.errorBody()?.source()
                            ?.run {
                                try {
                                    JsonParser.parseString(response.response()!!.errorBody()!!.string()).asJsonObject
                                        .get("ResultCode").asInt
                                } catch (e: JsonSyntaxException) {
                                    ApigeeError.UNKNOWN.resultCode
                                } catch (e: IllegalStateException) {
                                    ApigeeError.UNKNOWN.resultCode
                                } catch (e: Throwable) {
                                    ApigeeError.UNKNOWN.resultCode
                                }
                            } else null
                    val id = response.response()?.body()?.transactionId
                    // A result code of 0 counts as success and carries the formatted amount, with
                    // an empty transaction id if none came back. A missing code uses the error
                    // body's code, or Unknown if there was none. Any other code becomes that
                    // code's error.
                    when (resultCode) {
                        0 -> response.getDataModel().map { Payment(paymentAmount = formattedAmount, transactionId = id ?: "") }
                        null -> when (errorCode) {
                            null -> DataError.Unknown.getDataModelError()
                            else -> DataError.Code(errorCode).getDataModelError()
                        }
                        else -> DataError.Code(resultCode).getDataModelError()
                    }
                }
            }
            // Cards take the amount in minor units, rounded rather than truncated: 19.99 * 100 is
            // 1998.9999999999998 as a double, which rounds to 1999.
            PaymentMethodType.GOOGLE,
            PaymentMethodType.CARD ->
                this.makePaymentService.chargePaymentCard(
                    accountKey,
                    currency = currency,
                    amount = (amount * 100).roundToInt(),
                    source = source.id,
                    isOneTimePayment = isOneTimePayment
                ).map { response -> response.toDataModel { toStripeOrApigeeError() } }
            else -> Single.just(DataError.Unknown.getDataModelError())
        }.doOnSuccess { either -> either.fold({}, {
            // Only a successful payment clears the caches; failures leave them untouched.
            transactionsCache.clear()
            // A payment may be an arrangement's down payment or installment
            paymentArrangementCache -= accountKey
        }) }.
                flatMap { either -> either.refreshAccount(accountKey) }
    }

    /**
     * A Left is passed through unchanged with no side effects. A Right first removes the account's
     * cached details, then waits for the selected-account broadcast to complete before emitting
     * the same value. An error from the broadcast fails the Single.
     */
    private fun <T> Either<DataError, T>.refreshAccount(accountId: String): Single<Either<DataError, T>> =
        when (this) {
            is Either.Left -> Single.just(this)
            is Either.Right -> {
                accountsDataStore.accountDetailsCache -= accountId
                accountsDataStore.broadcastSelectedAccount()
                    .andThen(Single.just(this))
            }
        }
}
