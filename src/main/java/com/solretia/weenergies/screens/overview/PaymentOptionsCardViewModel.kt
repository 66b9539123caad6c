/*
 * Turns the payment-option card state of the selected account into a display model and handles
 * taps on that card. Each time the selected account id emits, the card state is fetched once,
 * cached in state, and mapped to resource ids, or to none for the empty card. Both tap handlers
 * read that cached state, so a successful load must come first. Each handler reports the action to
 * the store, marking the card done or deferred, and then asks the refresher to reload.
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import arrow.core.Option
import arrow.core.none
import arrow.core.some

import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.PaymentOptionCardDataStore
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.models.AutoPayCard
import com.solretia.weenergies.models.BudgetBillingCard
import com.solretia.weenergies.models.EmptyCard
import com.solretia.weenergies.models.PaymentOptionCardState
import com.solretia.weenergies.models.PaymentOptionsInfoCard
import com.solretia.weenergies.models.PaymentOptionsManageCard
import com.solretia.weenergies.utils.NavigatorProcessor

import io.reactivex.CompletableSource
import io.reactivex.Flowable

class PaymentOptionsCardViewModel(
        private val paymentOptionCardDataStore: PaymentOptionCardDataStore,
        private val accountDataStore: AccountsDataStore,
        private val analyticsReporter: AnalyticsReporter)
    : BaseViewModel<PaymentOptionsCardViewModel>() {

    /**
     * Set only by a successful fetch in paymentOptionCardState; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var state: PaymentOptionCardState

    /**
     * Each processor is one navigation target; onUserTapsLearnMore pushes uiModelUnit into the one
     * chosen by the current card.
     */
    class Navigator : BaseNavigator<Navigator>() {
        val launchPaymentOptionsScreen = NavigatorProcessor.create<Either<UIError, Unit>>()
        val launchBudgetBillingScreen = NavigatorProcessor.create<Either<UIError, Unit>>()
        val launchAutomaticPaymentsScreen = NavigatorProcessor.create<Either<UIError, Unit>>()
    }

    val navigator = Navigator()

    /**
     * switchMap drops the fetch for the previous account when a new id arrives, and firstElement
     * takes only the first emission of the store's stream, caching a Right value before passing it
     * on.
     */
    private val paymentOptionCardState: Flowable<Either<DataError, PaymentOptionCardState>>
        get() = accountDataStore
            .selectedAccountId
            .switchMap {
                refresher.addMaybe {
                    paymentOptionCardDataStore.getPaymentOptionCard().firstElement().doOnSuccess {
                        when (it) {
                            is Either.Right -> state = it.b
                            is Either.Left -> it.a
                        }
                    }
                }
            }

    /**
     * A Right state becomes a success holding Some model, or None for EmptyCard; a Left becomes
     * NoInternet for a missing connection and General for any other data error.
     */
    val paymentOptionCard: Flowable<Either<UIError, Option<UIPaymentOptionCard>>>
        get() = paymentOptionCardState
            .map {
                when (it) {
                    is Either.Right -> it.b.forUI().uiModelSuccess
                    is Either.Left -> when {
                        it.a is DataError.NoInternetConnection && UIError.General is UIError.General -> UIError.NoInternet
                        else -> UIError.General
                    }.uiModelError
                }
            }

    /**
     * Both payment options cards open the payment options screen, budget billing and autopay open
     * their own screens, and the empty card opens nothing; only the manage card is tracked.
     */
    fun onUserTapsLearnMore() {
        val launchPath = when (state.card) {
            PaymentOptionsManageCard -> {
                analyticsReporter.trackContextualCardClick(state.card)
                navigator.launchPaymentOptionsScreen
            }
            PaymentOptionsInfoCard -> navigator.launchPaymentOptionsScreen
            BudgetBillingCard -> navigator.launchBudgetBillingScreen
            AutoPayCard -> navigator.launchAutomaticPaymentsScreen
            EmptyCard -> null
        }

        // The store update runs asynchronously, so the navigation below is emitted without waiting
        // for it.
        disposables.add(
            paymentOptionCardDataStore.markAsDone(state).andThen(CompletableSource { refresher.refresh() })
                .subscribe({}, {}))

        launchPath?.onNext(uiModelUnit)
    }

    /**
     * Only the manage card reports the dismissal to analytics; every card is deferred in the store
     * and then refreshed.
     */
    fun onUserDismissesCard() {
        if (state.card is PaymentOptionsManageCard)
            analyticsReporter.trackContextualCardDismissal(state.card)

        disposables.add(
            paymentOptionCardDataStore.defer(state).andThen(CompletableSource { refresher.refresh() }).subscribe({}, {})
        )
    }

    private fun PaymentOptionCardState.forUI(): Option<UIPaymentOptionCard> {

        // With maxDeferCount 3, deferCount 0 and 1 give ask_me_later, and deferCount 2 gives
        // dismiss.
        val dismissedText = when {
            this.deferCount < this.card.maxDeferCount - 1 -> R.string.ask_me_later
            else -> R.string.dismiss
        }

        // All cards except EmptyCard share learn_more and the computed dismiss text, differing
        // only in icon, title and message.
        return when (this.card) {

            PaymentOptionsManageCard -> UIPaymentOptionCard(
                R.drawable.ic_payment_options,
                R.string.payment_options_contextual_card_1_title,
                R.string.payment_options_contextual_card_1_message,
                R.string.learn_more,
                dismissedText
            ).some()

            PaymentOptionsInfoCard -> UIPaymentOptionCard(
                R.drawable.ic_payment_options,
                R.string.payment_options_contextual_card_2_title,
                R.string.payment_options_contextual_card_2_message,
                R.string.learn_more,
                dismissedText
            ).some()

            BudgetBillingCard -> UIPaymentOptionCard(
                R.drawable.ic_budget_billing,
                R.string.budget_billing_contextual_card_title,
                R.string.budget_billing_contextual_card_message,
                R.string.learn_more,
                dismissedText
            ).some()

            AutoPayCard -> UIPaymentOptionCard(
                R.drawable.ic_autopay,
                R.string.autopay_contextual_card_title,
                R.string.autopay_contextual_card_message,
                R.string.learn_more,
                dismissedText
            ).some()

            EmptyCard -> none()
        }
    }
}
