/*
 * Picks which payment option card to show for the selected account, and tracks each card's
 * deferral and completion state as strings in a set storage. The card choice is recomputed
 * whenever the selected account or its restriction status changes. It is then looked up against
 * the stored state for the selected account id. defer and markAsDone rewrite the stored set by
 * removing the old state's string and adding the updated one.
 */
package com.solretia.weenergies.datastore.impl

import arrow.core.Either
import arrow.core.getOrElse
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.PaymentOptionCardDataStore
import com.solretia.weenergies.datastore.PaymentOptionStateStorage
import com.solretia.weenergies.datastore.getDataModelSuccess
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.AutoPayCard
import com.solretia.weenergies.models.BudgetBillingCard
import com.solretia.weenergies.models.EmptyCard
import com.solretia.weenergies.models.PaymentOptionCard
import com.solretia.weenergies.models.PaymentOptionCardState
import com.solretia.weenergies.models.PaymentOptionsInfoCard
import com.solretia.weenergies.models.PaymentOptionsManageCard
import com.solretia.weenergies.screens.datastore.isSelectedAccountRestricted
import com.solretia.weenergies.screens.datastore.selectedAccount
import com.solretia.weenergies.service.RemoteConfigService
import com.solretia.weenergies.utils.combine2

import io.reactivex.Completable
import io.reactivex.Flowable

class PaymentOptionCardDataStoreImpl(
    private val storage: PaymentOptionStateStorage,
    private val accountDataStore: AccountsDataStore,
    private val remoteConfigService: RemoteConfigService
) : PaymentOptionCardDataStore {

    /**
     * This blank state is returned as a success when the stored state says the card is done or was
     * dismissed, so the card shows as EmptyCard.
     */
    private val emptyState =
        PaymentOptionCardState(
            accountKey = "",
            card = EmptyCard,
            markedAsDone = false,
            deferCount = 0,
            dismissedEarlier = false
        ).getDataModelSuccess()

    /**
     * Checks run in order: arrears with no payment arrangement, then restriction, then
     * eligibility. For example, an unrestricted account below the arrears threshold that is on
     * automatic payment but not on budget billing, with budget billing enabled in remote config,
     * gets BudgetBillingCard.
     */
    override fun getPaymentOptionCard(): Flowable<Either<DataError, PaymentOptionCardState>> {
        return Flowable.combineLatest(
            accountDataStore.selectedAccount(),
            accountDataStore.isSelectedAccountRestricted(),
            Either.combine2 { account: Account, isRestricted: Boolean ->

                val accountIsBudgetEligibleForBudgetBilling =
                    !account.isOnBudgetBilling && remoteConfigService.isBudgetBillingEnabled
                val accountIsAutoPayEligible =
                    !account.isOnAutomaticPayment && remoteConfigService.isAutopayEnabled

                // arrears
                if(account.arrearsThresholdMet && !account.isOnPaymentArrangement) {
                    PaymentOptionsManageCard
                } else {

                    // restricted
                    if(isRestricted) {
                        EmptyCard
                    } else {

                        // two cards needed to be displayed
                        if(accountIsBudgetEligibleForBudgetBilling && accountIsAutoPayEligible) {
                            PaymentOptionsInfoCard
                        } else if(accountIsBudgetEligibleForBudgetBilling) {
                            BudgetBillingCard
                        } else if(accountIsAutoPayEligible) {
                            AutoPayCard
                        } else {
                            EmptyCard
                        }
                    }
                }

            }
        ).switchMap {
            // An error becomes EmptyCard rather than failing, and switchMap drops the previous
            // lookup whenever a new card arrives.
            it.fold({ EmptyCard }, { card -> card })
                .findPaymentOptionCardState()
        }
    }

    override fun defer(cardState: PaymentOptionCardState): Completable {
        return Completable.fromAction {
            // With deferCount 1 and a maxDeferCount of 2, the new count is 2, which meets the
            // limit and marks the card done; dismissedEarlier is always set.
            val new = cardState.copy(
                deferCount = cardState.deferCount.inc(),
                markedAsDone = cardState.deferCount.inc() >= cardState.card.maxDeferCount,
                dismissedEarlier = true
            )

            // The old entry is removed by its toString, so only an entry whose string matches
            // exactly is replaced; otherwise the new one is added beside it.
            storage.get().asSequence().minus(cardState.toString()).plus(new.toString())
                .toSet()
                .also { storage.set(it) }
        }
    }

    override fun markAsDone(cardState: PaymentOptionCardState): Completable {
        return Completable.fromAction {
            storage.get().asSequence().minus(cardState.toString()).plus(
                cardState.copy(markedAsDone = true).toString()
            )
                .toSet()
                .also { storage.set(it) }
        }
    }

    private fun PaymentOptionCard.findPaymentOptionCardState(): Flowable<Either<DataError, PaymentOptionCardState>> {
        val paymentOption = this
        return accountDataStore.getSelectedAccountId().map {
            // An error for the selected account id falls back to "0" for the lookup.
            val accountId = it.getOrElse { "0" }

            val cardState =
                PaymentOptionCardState.find(accountId, storage.get(), paymentOption)
            // Either flag hides the card; a state written by defer carries dismissedEarlier, so
            // reading it back here hides the card.
            if (cardState.markedAsDone.or(cardState.dismissedEarlier)) {
                emptyState
            } else {
                cardState.getDataModelSuccess()
            }
        }
    }
}
