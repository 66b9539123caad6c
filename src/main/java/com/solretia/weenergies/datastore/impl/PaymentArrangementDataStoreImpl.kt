/*
 * Builds payment arrangement details for an account from a remote-config feature flag, the account
 * data and its restriction status, and also from arrangement content fetched through a per-account
 * cache, but only when the flag is on. Plan calculation and enrollment go straight to the payment
 * arrangement service. A successful enrollment clears both the arrangement cache and the
 * account-details cache, so the next getDetails call reads fresh data. Every result is a Single of
 * Either, with DataError on the left.
 */
package com.solretia.weenergies.datastore.impl

import arrow.core.Either
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.HttpResponseError
import com.solretia.weenergies.datastore.PaymentArrangementDataStore
import com.solretia.weenergies.datastore.dataModel
import com.solretia.weenergies.datastore.dataModelError
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.datastore.flatMapSingle
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.DefaultPayArrangement
import com.solretia.weenergies.models.EnrolledState
import com.solretia.weenergies.models.GetAccountResponse
import com.solretia.weenergies.models.PayArrangementDetailsModel
import com.solretia.weenergies.models.PaymentArrangementCalculation
import com.solretia.weenergies.models.PaymentArrangementContent
import com.solretia.weenergies.models.PaymentArrangementDetails
import com.solretia.weenergies.models.PaymentArrangementDetailsResponse
import com.solretia.weenergies.models.PaymentArrangementEnrollBody
import com.solretia.weenergies.models.PaymentCalculationInstallment
import com.solretia.weenergies.screens.datastore.isAccountRestricted
import com.solretia.weenergies.service.PaymentArrangementService
import com.solretia.weenergies.service.RemoteConfigService
import com.solretia.weenergies.storage.PrivateDataStoreCache
import com.solretia.weenergies.utils.combine2
import io.reactivex.Single
import retrofit2.adapter.rxjava2.Result


class PaymentArrangementDataStoreImpl(
    private val accountsDataStore: AccountsDataStore,
    private val paymentArrangementService: PaymentArrangementService,
    private val remoteConfigService: RemoteConfigService,
    private val accountDetailsCache: PrivateDataStoreCache<String, Result<GetAccountResponse>>,
    private val paymentArrangementCache: PrivateDataStoreCache<String, Result<PaymentArrangementDetailsResponse>>
) : PaymentArrangementDataStore {

    /**
     * The flag value is wrapped as a success, so this Single carries no DataError from here.
     */
    override fun isFeatureEnabled(): Single<Either<DataError, Boolean>> {
        return Single.just(remoteConfigService.isPayArrangementsEnabled.dataModelSuccess)
    }

    override fun getDetails(accountId: String): Single<Either<DataError, PaymentArrangementDetails>> {
        // Account and restriction status are requested together and merged by combine2 into one
        // pair, and the enrollment status below is derived from that pair.
        val accountDetails: Single<Either<DataError, Pair<Account, Boolean>>> = Single.zip(
            accountsDataStore.getAccount(accountId),
            accountsDataStore.isAccountRestricted(accountId),
            Either.combine2 { account: Account, isRestricted: Boolean -> Pair(account, isRestricted) }
        )

        // lazy defers building this request until the content step below first reads it, so the
        // cache and the service are not touched on the path where the feature is off.
        val payArrangementContent: Single<Either<DataError, PaymentArrangementContent?>> by lazy {
            paymentArrangementCache.invoke(accountId) {
                paymentArrangementService.getPayArrangementDetails(accountId)
            }.map {
                // The response is widened to a nullable type so that the client-error branch below
                // can report success with no response.
                it.dataModel.map { response -> response as PaymentArrangementDetailsResponse? }
            }.flatMap<Either<DataError, PaymentArrangementDetailsResponse?>> {
                // Any error other than a client error stays an error and, through
                // resultWithContent, fails the whole details result.
                when (it) {
                    is Either.Right -> Single.just(Either.right(it.b))
                    // A client error means there is no arrangement data, which is not a failure
                    is Either.Left -> Single.just(it.a).map { error ->
                        when (error) {
                            is HttpResponseError.ClientError -> null.dataModelSuccess
                            else -> error.dataModelError
                        }
                    }
                }
            }.map { either ->
                either.map { response ->
                    val recentInfo =
                        response?.paymentArrangementDetails?.recentInfo
                    // The value is the amount of the first installment not flagged as a down
                    // payment, and 0.0 when there is no recent info, no installment list or no
                    // such installment; it feeds installmentAmount.
                    val downPayment =
                        recentInfo?.installmentList?.find { !it.isForDownPayment }?.amount ?: 0.0

                    // A null response or missing details yields null content rather than an error,
                    // which is what a client error produces.
                    response?.paymentArrangementDetails?.let {
                        PaymentArrangementContent(
                            isEligible = it.isEligible,
                            isFixedPayArrangement = (it.recentInfo?.isFixedPayArrangement) ?: false,
                            winterProtectionPlanMessageEnabled = it.winterProtectionPlanMessageEnabled,
                            coldWeatherRuleMessageEnabled = it.coldWeatherRuleMessageEnabled,
                            isCustomTermsEnabled = it.isCustomTermsEnabled,
                            currentAmountDue = it.currentAmountDue ?: 0.0,
                            minimumDownPayment = it.minimumDownPaymentAmount,
                            downPaymentDueDate = it.downPaymentDueDate,
                            defaultPayArrangementPlans = (it.defaultOptions?.map { defaultOption ->
                                DefaultPayArrangement(
                                    id = (defaultOption.count),
                                    amount = (defaultOption.amount),
                                    count = (defaultOption.count),
                                    isBestOffer = (defaultOption.isBestOffer)
                                )
                            } ?: emptyList()),
                            maximumPaymentCount = it.maximumInstallments,
                            ineligibilityReasons = it.ineligibilityReasons ?: emptyList(),
                            planStatus = it.recentInfo?.status,
                            installmentAmount = downPayment,
                            maximumInstallmentAmount = it.maximumInstallmentAmount,
                            installments = it.recentInfo?.installmentList,
                            pastDueBalance = it.recentInfo?.pastDueBalance ?: 0.0,
                            outstandingBalance = it.recentInfo?.outstandingBalance ?: 0.0,
                            remainingInstallmentCount = it.recentInfo?.remainingInstallmentCount ?: 0,
                            appealTerms = it.appealTerms?.map { term ->
                                term.paymentAgreementTerm
                            } ?: emptyList(),
                            defaultInstallmentAmount = it.defaultInstallmentAmount ?: 0.0,
                            defaultNoOfInstallments = it.defaultNoOfInstallments,
                            beginDate = it.recentInfo?.beginDate
                        )
                    }
                }
            }
        }

        // This result never includes arrangement content; it is returned as is when the feature
        // flag is off.
        val result: Single<Either<DataError, PaymentArrangementDetails>> = Single.zip(
            isFeatureEnabled(),
            accountDetails,
            Either.combine2 { isEnabled: Boolean, (account, isRestricted): Pair<Account, Boolean> ->
                val status = when {
                    // PENDING is checked first, so a pending plan reports PENDING even when the
                    // account is also flagged as on a payment arrangement; an ACTIVE status, or
                    // any other status with isOnPaymentArrangement true, gives ENROLLED.
                    account.payArrangementStatus == PayArrangementDetailsModel.PlanStatus.PENDING -> EnrolledState.PENDING
                    account.payArrangementStatus == PayArrangementDetailsModel.PlanStatus.ACTIVE -> EnrolledState.ENROLLED
                    account.isOnPaymentArrangement -> EnrolledState.ENROLLED
                    else -> EnrolledState.NOT_ENROLLED
                }
                // The content slot starts empty and is filled only by resultWithContent.
                PaymentArrangementDetails(isEnabled, isRestricted, status, null)
            }
        )

        // For a successful result the content request runs and its content is copied in; an error
        // from the content request replaces the whole result, and an earlier error passes through
        // without fetching content.
        val resultWithContent: Single<Either<DataError, PaymentArrangementDetails>> = result.flatMap {
            it.flatMapSingle { payArrangementsDetails ->
                payArrangementContent.map { either ->
                    either.map { content ->
                        payArrangementsDetails.copy(fullAccessContent = content)
                    }
                }
            }
        }

        // The flag is read to pick the path: on true the details include content, and on false the
        // plain result comes back with null content; a flag error passes through.
        return isFeatureEnabled().flatMap {
            it.flatMapSingle { isEnabled ->
                if (isEnabled) resultWithContent else result
            }
        }
    }

    override fun calculatePlanDetails(
        accountId: String,
        downPayment: Double,
        installmentAmount: Double
    ): Single<Either<DataError, PaymentArrangementCalculation>> {
        // Only the down payment and the amount per installment are sent, with numberOfInstallments
        // null; nothing is cached or cleared here.
        return paymentArrangementService.calculatePayArrangement(
            accountId = accountId,
            downPayment = downPayment,
            numberOfInstallments = null,
            amountPerInstallment = installmentAmount
        ).map {
            it.dataModel
        }
    }

    override fun enrollInPlan(
        accountId: String,
        details: List<PaymentCalculationInstallment>
    ): Single<Either<DataError, Unit>> {
        return paymentArrangementService.enrollInPlan(
            accountId = accountId,
            body = PaymentArrangementEnrollBody(paymentInstallments = details)
        ).map {
            it.dataModel
        }.doOnSuccess {
            // Only a successful enrollment clears the caches, so later getDetails calls fetch
            // account and arrangement data again; a failed enrollment keeps the cached data.
            when (it) {
                is Either.Right -> {
                    paymentArrangementCache.clear()
                    accountDetailsCache.clear()
                }
                is Either.Left -> {
                }
            }
        }
    }
}
