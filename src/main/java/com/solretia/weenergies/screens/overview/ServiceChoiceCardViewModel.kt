/*
 * Decides whether the selected account should see a service choice card, exposes it to the UI, and
 * records what the user does with it. Eligibility combines account restriction, compatibility and
 * a feature flag, then enrollment status. When the account is eligible, the first active stored
 * card state is pushed into currentCardState before being mapped to a UI model. actOnCard and
 * dismissCard read that stored state, persist the user's choice and then call refresher.refresh()
 * so the card is recomputed.
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.extensions.list.foldable.firstOption

import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.ServiceChoiceCardDataStore
import com.solretia.weenergies.datastore.ServiceChoiceDataStore
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.datastore.flatMapFlowable
import com.solretia.weenergies.datastore.flatMapSingle
import com.solretia.weenergies.models.ProtectionPlansCard
import com.solretia.weenergies.models.ServiceChoiceCard
import com.solretia.weenergies.models.ServiceChoiceCardState
import com.solretia.weenergies.screens.datastore.isSelectedAccountRestricted
import com.solretia.weenergies.utils.NavigatorProcessor
import com.solretia.weenergies.utils.combine3

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.plusAssign

class ServiceChoiceCardViewModel(
    private val serviceChoiceCardDataStore: ServiceChoiceCardDataStore,
    private val serviceChoiceDataStore: ServiceChoiceDataStore,
    private val accountsDataStore: AccountsDataStore
) : BaseViewModel<ServiceChoiceCardViewModel>() {

    val navigator = Navigator()

    /**
     * Holds the last successful card lookup from uiCardState, None when no card applies;
     * firstOrError waits here until uiCardState has emitted at least once.
     */
    private val currentCardState = BehaviorProcessor.create<Option<ServiceChoiceCardState>>()
    /**
     * Cards acted on or dismissed while this ViewModel lives; isActive skips them so the card
     * hides at once, even before the stored state changes. Kept in memory only.
     */
    private val cardsSeenInSession: MutableSet<ServiceChoiceCard> = mutableSetOf()

    init {
        // A change of selected account reruns the refresher, so eligibility and card state are
        // rebuilt for the new account.
        disposables += accountsDataStore.selectedAccountId
            .subscribe { refresh() }
    }

    private fun getAccountCanShowCard(): Flowable<Either<DataError, Boolean>> {
        // Service choice applies only when the account is not restricted, is compatible and the
        // feature flag is on; the flag goes through refresher so refresh() fetches it again.
        val isOnLinePayment = Flowable.combineLatest(
            accountsDataStore.isSelectedAccountRestricted(),
            serviceChoiceDataStore.isServiceChoiceCompatible().toFlowable(),
            refresher.addSingle { serviceChoiceDataStore.isServiceChoiceFeatureEnabled() },
            Either.combine3 { isRestricted: Boolean, isServiceChoiceCompatible: Boolean, isEnabled: Boolean ->
                !isRestricted && isServiceChoiceCompatible && isEnabled
            }
        )

        // switchMapSingle drops a status lookup still in flight when any input changes, so only
        // the latest combination yields a result.
        return isOnLinePayment.switchMapSingle { isServiceChoiceAvailable ->
            isServiceChoiceAvailable.flatMapSingle { shouldEnroll ->
                if (!shouldEnroll) {
                    Single.just(false.dataModelSuccess)
                } else {
                    // Status is looked up only after all checks pass, for the account selected at
                    // that moment; eligible and not enrolled gives true, while enrolled or
                    // ineligible gives false.
                    accountsDataStore.selectedAccountId
                        .firstOrError()
                        .flatMap {
                            it.flatMapSingle { accountId ->
                                serviceChoiceDataStore.getServiceChoiceStatus(accountId)
                                    .map { status -> status.map { !it.isEnrolled && it.isEligible } }
                            }
                        }
                }
            }
        }
    }

    /**
     * A getter, so each access builds a new stream chain.
     */
    val uiCardState: Flowable<Either<UIError, Option<UIServiceChoiceCard>>> get() {
        return getAccountCanShowCard()
            .switchMap {
                // Only Right values reach currentCardState, so an error leaves the previous card
                // state in place for actOnCard and dismissCard.
                it.flatMapFlowable {
                    if (it) {
                        refresher.addSingle {
                            // Takes the first state that isActive; None when every card is done,
                            // out of deferrals or already seen this session.
                            serviceChoiceCardDataStore.getServiceChoiceCardStates()
                                .map { it.map { it.firstOption { it.isActive() } } }
                        }
                    } else {
                        // An ineligible account emits a successful None, which clears
                        // currentCardState and hides the card.
                        Flowable.just<Either<DataError, Option<ServiceChoiceCardState>>>(None.dataModelSuccess)
                    }
                }
                    .doOnNext { it.map { currentCardState.onNext(it) } }
                    .distinctUntilChanged()
                    .map {
                        when (it) {
                            is Either.Right -> it.b.map { it.getForUI() }.uiModelSuccess
                            is Either.Left -> {
                                // A missing connection gets its own error, everything else is general
                                val error: UIError =
                                    if (it.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General
                                error.uiModelError
                            }
                        }
                    }
            }
    }

    fun actOnCard() {
        // With None nothing is persisted; in either case refresh runs once the completable
        // finishes.
        disposables += currentCardState.firstOrError().flatMapCompletable {
            when (it) {
                is None -> Completable.complete()
                is Some -> {
                    val serviceChoiceCardState = it.t
                    // Navigation fires before markAsDone completes, and the card is added to the
                    // session set so the next refresh hides it.
                    navigator.launchServiceChoiceScreen.onNext(uiModelUnit)
                    cardsSeenInSession.add(serviceChoiceCardState.card)
                    serviceChoiceCardDataStore.markAsDone(serviceChoiceCardState)
                }
            }
        }
            .andThen(CompletableSource { refresher.refresh() })
            .subscribe({}, {})
    }

    fun dismissCard() {
        disposables += currentCardState.firstOrError().flatMapCompletable {
            when (it) {
                is None -> Completable.complete()
                is Some -> {
                    val serviceChoiceCardState = it.t
                    cardsSeenInSession.add(serviceChoiceCardState.card)
                    // No navigation here; the card is deferred instead of being marked done.
                    serviceChoiceCardDataStore.defer(serviceChoiceCardState)
                }
            }
        }
            .andThen(CompletableSource { refresher.refresh() })
            .subscribe({}, {})
    }

    /**
     * With maxDeferCount 3, deferCount 2 is still active while deferCount 3 is not.
     */
    private fun ServiceChoiceCardState.isActive(): Boolean =
        !markedAsDone && deferCount < card.maxDeferCount && !cardsSeenInSession.contains(card)

    private fun ServiceChoiceCardState.getForUI(): UIServiceChoiceCard {
        return when (card) {
            ProtectionPlansCard -> {
                // The secondary button reads ask-me-later while another deferral remains: with
                // maxDeferCount 3, deferCount 0 or 1 shows ask-me-later and 2 shows dismiss.
                UIServiceChoiceCard(
                    cardState = this,
                    iconId = R.drawable.ic_service_choice,
                    title = R.string.service_choice_card_title,
                    message = R.string.service_choice_card_message,
                    primaryButton = R.string.service_choice_positive_cta,
                    secondaryButton = if (deferCount < card.maxDeferCount - 1) R.string.ask_me_later else R.string.dismiss
                )
            }
        }
    }

    class Navigator : BaseNavigator<Navigator>() {
        /**
         * actOnCard emits uiModelUnit here to open the service choice screen.
         */
        val launchServiceChoiceScreen = NavigatorProcessor.create<Either<UIError, Unit>>()
    }
}
