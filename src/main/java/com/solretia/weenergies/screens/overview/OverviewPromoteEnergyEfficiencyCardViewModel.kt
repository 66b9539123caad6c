/*
 * Drives the overview screen's energy-efficiency promotion card. For the selected account, it
 * picks the first active card state if the account is open, and exposes it as a stream of UI
 * models. Each successful selection is cached in a behavior processor, so the learn-more and
 * dismiss actions can later act on the card being shown. Learn-more first asks for confirmation
 * through the navigator. The confirm result or a dismissal marks the card done or deferred,
 * records it as seen for this session, and then calls the refresher so the card stream is
 * re-evaluated.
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
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.base.getUiModelUnit
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.datastore.flatMapFlowable
import com.solretia.weenergies.datastore.flatMapSingle
import com.solretia.weenergies.datastore.EnergyEfficiencyCardDataStore
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.models.EnergyEfficiencyCard
import com.solretia.weenergies.models.EnergyEfficiencyCardState
import com.solretia.weenergies.models.PromoteEfficiencyCard
import com.solretia.weenergies.screens.datastore.selectedAccount
import com.solretia.weenergies.utils.NavigatorProcessor
import com.solretia.weenergies.utils.StringResource

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.plusAssign

class OverviewPromoteEnergyEfficiencyCardViewModel(
    private val analyticsReporter: AnalyticsReporter,
    internal val energyEfficiencyCardDataStore: EnergyEfficiencyCardDataStore,
    private val accountsDataStore: AccountsDataStore
) : BaseViewModel<OverviewPromoteEnergyEfficiencyCardViewModel>() {

    /**
     * Cards acted on during this view model's lifetime. isActive excludes them, so a card stays
     * hidden even if the data store still reports it as active. This set is held only in memory.
     */
    private val cardsSeenInSession: MutableSet<EnergyEfficiencyCard> = mutableSetOf()
    /**
     * Holds the latest successful selection, with None meaning no card is shown. Errors are never
     * pushed here, so it keeps the last good value, and firstOrError on it yields that value.
     */
    private val currentCardState = BehaviorProcessor.create<Option<EnergyEfficiencyCardState>>()

    // ------------------ NAVIGATION ------------------ \\
    class Navigator : BaseNavigator<Navigator>() {
        val showConfirmLeaveAppDialog = NavigatorProcessor.create<Either<UIError, Unit>>()
        val launchPromoteEnergy = NavigatorProcessor.create<Either<UIError, StringResource>>()
    }

    val navigator: Navigator = Navigator()

    // ------------------ LIFECYCLE ------------------ \\
    init {
        // Every emission of the selected account id triggers a refresh, so the card sources are
        // reloaded for the new account.
        disposables += accountsDataStore.selectedAccountId
            .subscribe {
                refresh()
            }
    }

    // ------------------ PUBLIC ------------------ \\

    fun onLeaveAppChoice(confirmed: Boolean) {
        // Only the URL launch depends on the choice. The card is marked done whether or not the
        // user confirmed.
        if (confirmed) {
            // Launch the ways-to-save url
            navigator.launchPromoteEnergy.onNext(getUiModelSuccess(StringResource(R.string.ways_to_save_url)))
        }
        // Mark the card as 'seen'...
        disposables += currentCardState.firstOrError()
            .flatMapCompletable { cardState ->
                when (cardState) {
                    // No card is shown, so nothing is marked, but the refresh after it still runs.
                    None -> Completable.complete()
                    is Some -> {
                        // The card is added to the seen set before the store call, so the
                        // following refresh hides it even if the stored state has not changed.
                        cardsSeenInSession.add(cardState.t.card)
                        energyEfficiencyCardDataStore.markAsDone(cardState.t)
                    }
                }
            }
            .andThen(CompletableSource { refresher.refresh() })
            .subscribe({}, {})
    }

    /**
     * Each access builds a new chain. switchMap drops the previous account's or condition's inner
     * stream when a newer value arrives. For example, given states [markedAsDone, deferCount 1 of
     * max 3], the first is skipped and Some(second) is emitted.
     */
    val uiCardState: Flowable<Either<UIError, Option<UIPromoteEnergyEfficiencyCard>>> get() {
        return accountsDataStore.selectedAccountId.switchMap { accountIdOrErr ->
            accountIdOrErr.flatMapFlowable { accountId ->
                getCanShowCard().switchMap { canShowOrErr ->
                    canShowOrErr.flatMapFlowable { canShow ->
                        if (canShow) {
                            refresher.addSingle {
                                energyEfficiencyCardDataStore.getEnergyEfficiencyCardStates(accountId)
                                    .map { cardStatesOrErr ->
                                        cardStatesOrErr.map { cardStates ->
                                            cardStates.firstOption { isActive(it) }
                                        }
                                    }
                            }
                        } else {
                            // A closed account yields a successful None, so the card is hidden
                            // without showing an error.
                            Flowable.just(None.dataModelSuccess)
                        }
                    }
                }
            }
        }.doOnNext { cardStateOrNone ->
            when (cardStateOrNone) {
                is Either.Right -> {
                    // The cache is updated before distinctUntilChanged, so it is refreshed even
                    // when the UI model does not change.
                    currentCardState.onNext(cardStateOrNone.b)
                }
                is Either.Left -> {}
            }
        }.distinctUntilChanged().map { cardStateOrNone ->
            when (cardStateOrNone) {
                is Either.Left -> {
                    val err = cardStateOrNone.a
                    // Only a missing connection maps to NoInternet. Every other data error becomes
                    // General.
                    val uiErr = if (err is DataError.NoInternetConnection) {
                        UIError.NoInternet
                    } else {
                        UIError.General
                    }
                    getUiModelError(uiErr)
                }
                is Either.Right -> {
                    getUiModelSuccess(cardStateOrNone.b.map { card ->
                        card.getForUI()
                    })
                }
            }
        }
    }

    fun actOnCard() {
        analyticsReporter.trackOverviewEnergyEfficiencyLearnMore()
        // Only opens the confirmation. The card's state changes later, in onLeaveAppChoice.
        navigator.showConfirmLeaveAppDialog.onNext(getUiModelUnit())
    }

    fun dismissCard() {
        analyticsReporter.trackOverviewEnergyEfficiencyDismiss()
        // Same flow as onLeaveAppChoice, except the card is deferred rather than marked done.
        disposables += currentCardState.firstOrError()
            .flatMapCompletable { cardState ->
                when (cardState) {
                    None -> Completable.complete()
                    is Some -> {
                        cardsSeenInSession.add(cardState.t.card)
                        energyEfficiencyCardDataStore.defer(cardState.t)
                    }
                }
            }
            .andThen(CompletableSource { refresher.refresh() })
            .subscribe({}, {})
    }

    /**
     * @return whether the conditions are OK to show the card (but not yet about the card itself)
     */
    private fun getCanShowCard(): Flowable<Either<DataError, Boolean>> {
        // A failed account lookup passes through as a Left. Otherwise the card may show only when
        // the account is not closed.
        return accountsDataStore.selectedAccount().flatMapSingle { account ->
            account.flatMapSingle {
                Single.just((!it.isClosed).dataModelSuccess)
            }
        }
    }

    /**
     * Returns whether the card is currently active, as a product of the card in particular.
     * @return whether the card is currently active
     */
    private fun isActive(cardState: EnergyEfficiencyCardState): Boolean {
        // For example, with maxDeferCount 3, deferCount 2 is active and deferCount 3 is not. A
        // card done or seen this session is never active.
        return !cardState.markedAsDone &&
                cardState.deferCount < cardState.card.maxDeferCount &&
                !cardsSeenInSession.contains(cardState.card)
    }

    // ------------------ PRIVATE ------------------ \\

    private fun EnergyEfficiencyCardState.getForUI(): UIPromoteEnergyEfficiencyCard {
        // With maxDeferCount 3, deferCount 0 or 1 shows "ask me later". deferCount 2 is the last
        // value isActive still accepts, so it shows "dismiss" instead.
        val deferTitleRes = if (deferCount < (card.maxDeferCount - 1)) {
            R.string.ask_me_later
        } else {
            R.string.dismiss
        }

        return when (card) {
            PromoteEfficiencyCard -> UIPromoteEnergyEfficiencyCard(
                cardState = this,
                iconId = R.drawable.ic_leaf,
                title = R.string.usage_energy_efficiency_program_title,
                message = R.string.usage_energy_efficiency_program_description,
                primaryButton = R.string.learn_more,
                secondaryButton = deferTitleRes
            )
        }
    }
}
