/*
 * Provides the user's saved payment methods (bank ACH accounts and cards), plus payment limits and
 * fees, reading through three caches and writing through the ACH, card and third-party payment
 * services. Calls that need the online profile id fetch it first from the profile data store and
 * chain the service call onto it. Each successful add or delete clears the cache of the list it
 * changed, so the next read fetches that list again. getPaymentSpecifications turns the cached
 * name-to-value map into limits and a fee.
 */
package com.solretia.weenergies.datastore.impl

import arrow.core.Either
import arrow.core.Id
import arrow.core.flatMap
import com.stripe.android.model.Card
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.datastore.ApigeeError
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.PaymentMethodsDataStore
import com.solretia.weenergies.datastore.ProfileDataStore
import com.solretia.weenergies.datastore.dataModel
import com.solretia.weenergies.datastore.dataModelError
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.datastore.flatMapSingle
import com.solretia.weenergies.datastore.mapApigeeError
import com.solretia.weenergies.datastore.toDataModel
import com.solretia.weenergies.datastore.toStripeOrApigeeError
import com.solretia.weenergies.models.AchAccounts
import com.solretia.weenergies.models.AddAchRequest
import com.solretia.weenergies.models.AddAchResponse
import com.solretia.weenergies.models.PaymentCards
import com.solretia.weenergies.models.PaymentMethod
import com.solretia.weenergies.models.PaymentSpecifications
import com.solretia.weenergies.screens.carddetail.AddBankAccountData
import com.solretia.weenergies.service.AchPaymentService
import com.solretia.weenergies.service.PaymentCardService
import com.solretia.weenergies.service.ThirdPartyPaymentService
import com.solretia.weenergies.storage.PrivateDataStoreCache
import com.solretia.weenergies.utils.combine2
import io.reactivex.Single
import retrofit2.adapter.rxjava2.Result

/**
 * getConvenienceFee returns this fee when the specifications request fails, so callers still get a
 * success of 2.50.
 */
private const val DEFAULT_CONVENIENCE_FEE = 2.50

private const val LIMIT_KEY = "limit"
private const val ACH_LIMIT_KEY = "ach_limit"

/**
 * Implementation of the [PaymentMethodsDataStore] interface using the payment services and their caches.
 */
class PaymentMethodsDataStoreImpl constructor(
    private val achPaymentService: AchPaymentService,
    private val paymentCardsService: PaymentCardService,
    private val thirdPartyPaymentService: ThirdPartyPaymentService,
    private val achAccountsCache: PrivateDataStoreCache<Unit, Result<AchAccounts>>,
    private val paymentCardsCache: PrivateDataStoreCache<Unit, @JvmSuppressWildcards Result<PaymentCards>>,
    private val paymentSpecificationsCache: PrivateDataStoreCache<Unit, Result<Map<String, Double>>>,
    private val profileDataStore: ProfileDataStore,
    private val googlePaymentMethod: PaymentMethod
) : PaymentMethodsDataStore {

    /**
     * Bank accounts come first in the merged list, followed by cards, and the default id is taken
     * from the card response only; a null list on either side counts as empty.
     */
    override fun getPaymentMethods(): Single<Either<DataError, PaymentCards>> = profileDataStore.getOnlineProfileId()
        .flatMap {
            it.flatMapSingle { profileId ->
                val achAccounts = achAccountsCache(Unit) { achPaymentService.getAchAccounts() }
                    .map { it.dataModel }
                val cards = paymentCardsCache(Unit) { paymentCardsService.getPaymentCards(profileId) }
                    .map { it.dataModel }
                Single.zip(
                    achAccounts,
                    cards,
                    Either.combine2 { bankAccounts: AchAccounts, creditCards: PaymentCards ->
                        val defaultId = creditCards.defaultCardId
                        val allCards = (bankAccounts.accounts.orEmpty() + creditCards.cards.orEmpty())
                        PaymentCards(cards = allCards, defaultCardId = defaultId)
                    }
                )
            }
        }

    /**
     * The merged list is searched first, and the special id below is checked only when no entry
     * has the given id; any other unknown id gives NoResult, while an id of "-35000" absent from
     * the list returns the injected Google payment method.
     */
    override fun getPaymentMethod(paymentCardId: String): Single<Either<DataError, PaymentMethod>> = getPaymentMethods()
        .map { paymentsOrError ->
            paymentsOrError.flatMap { paymentCards ->
                paymentCards.cards?.firstOrNull { it.id == paymentCardId }
                    ?.dataModelSuccess
                    ?: when (paymentCardId) {
                        // Id that stands for the Google payment method
                        "-35000" -> googlePaymentMethod.dataModelSuccess
                        else -> DataError.NoResult.dataModelError
                    }
            }
        }

    override fun submitCard(
        card: Card,
        nickname: String
    ): Single<Either<DataError, PaymentMethod>> = profileDataStore.getOnlineProfileId()
        .flatMap {
            // The card is first tokenized by the third-party service; only a token success posts
            // the card to the profile, and a tokenization error is returned as is without posting.
            it.flatMapSingle { profileId ->
                thirdPartyPaymentService.getToken(Id(card))
                    .flatMap { tokenOrError ->
                        when (tokenOrError) {
                            is Either.Right -> Single.just(tokenOrError.b)
                                .flatMap { token ->
                                    paymentCardsService.postPaymentCard(profileId, tokenizedKey = token, name = nickname)
                                }
                                .map { it.toDataModel { toStripeOrApigeeError() } }
                                .doOnSuccess { either -> either.fold({ }, { paymentCardsCache.clear() }) }
                            is Either.Left -> Single.just(Either.left(tokenOrError.a))
                        }
                    }
                    .map { it.map { it } }
            }
        }

    /**
     * The ACH cache is cleared after a successful add; on failure, an Apigee error of too many
     * attempts also clears it, while other errors leave it.
     */
    override fun submitAchAccount(data: AddBankAccountData): Single<Either<DataError, AddAchResponse>> = achPaymentService.postAchAccount(
        data.bankNickname,
        data.bankAccountType.urlString,
        achAccountToCreate = AddAchRequest(
            bankAccountNumber = data.accountNumber,
            routingNumber = data.routingNumber
        )
    ).map { it.dataModel }
        .doOnSuccess { either -> either.fold({ }, { achAccountsCache.clear() }) }
        .map { either ->
            either.fold(
                { error ->
                    error.mapApigeeError(UIError.General) { apigeeError ->
                        // Cached accounts are dropped when too many attempts were made
                        when (apigeeError) {
                            ApigeeError.ADD_ACH_TOO_MANY_ATTEMPTS -> achAccountsCache.clear()
                            else -> Unit
                        }
                    }
                },
                { }
            )
            // The fold above runs only for its cache side effect; the original result is returned
            // unchanged.
            either
        }

    override fun getConvenienceFee(): Single<Either<DataError, Double>> = getPaymentSpecifications().map { specification ->
        specification.fold(
            // Falls back to a fixed fee when the specifications can't be loaded
            { DEFAULT_CONVENIENCE_FEE.dataModelSuccess },
            { it.convenienceFee.dataModelSuccess }
        )
    }

    /**
     * Errors from the specifications pass through here, unlike getConvenienceFee, which swaps them
     * for the default fee.
     */
    override fun getCardLimit(): Single<Either<DataError, Double>> = getPaymentSpecifications()
        .map { specification -> specification.map { it.cardLimit } }

    override fun getAchLimit(): Single<Either<DataError, Double>> = getPaymentSpecifications().map { specification ->
        specification.map { it.achLimit }
    }

    /**
     * The service result is reduced to Unit, and only a successful delete clears the card cache;
     * deleteAchAccount below does the same with the ACH cache.
     */
    override fun deleteCard(paymentCardId: String): Single<Either<DataError, Unit>> = profileDataStore.getOnlineProfileId()
        .flatMap {
            it.flatMapSingle { profileId ->
                paymentCardsService.deletePaymentCard(paymentCardId, profileId)
                    .map { it.dataModel.map {} }
                    .doOnSuccess { either -> either.fold({ }, { paymentCardsCache.clear() }) }
            }
        }

    override fun deleteAchAccount(achAccountId: String): Single<Either<DataError, Unit>> = achPaymentService.deleteBankAccount(
        achAccountId
    ).map { it.dataModel.map { } }
        .doOnSuccess { either -> either.fold({ }, { achAccountsCache.clear() }) }

    /**
     * Reads ACH accounts through the same cache as getPaymentMethods and pairs canAddPmtAcc with a
     * message: an empty string when there are no error messages, otherwise the first message's
     * text, which may itself be null.
     */
    override fun getCanAddAch(): Single<Either<DataError, Pair<Boolean, String?>>> = achAccountsCache(Unit) { achPaymentService.getAchAccounts() }
        .map { it.dataModel }
        .map { either ->
            either.map { achAccounts ->
                val errorString = if (achAccounts.errorMessage.isNullOrEmpty()) {
                    ""
                } else {
                    achAccounts.errorMessage?.get(0)?.messageText
                }
                achAccounts.canAddPmtAcc to errorString
            }
        }

    private fun getPaymentSpecifications(): Single<Either<DataError, PaymentSpecifications>> = paymentSpecificationsCache(Unit) { paymentCardsService.getPaymentSpecifications() }
        .map { it.dataModel }
        .map { either ->
            either.map {
                // Each of the three keys is asserted present, so a map missing any of them fails
                // inside this map step; the values are passed to PaymentSpecifications by
                // position.
                PaymentSpecifications(it["limit"]!!, it["ach_limit"]!!, it["35"]!!)
            }
        }
}
