/*
 * Decides whether the manage-service card should appear for the selected account, and exposes that
 * decision as a stream for the UI. uiCardState follows the selected account id and checks that the
 * account is not disconnected. It then loads that account's card states and picks the first one
 * that passes isActive. Each successful pick is copied into currentCardState before duplicates are
 * dropped and the result is mapped to UI models, while failures become NoInternet or General
 * errors. Tapping the card emits a unit event on the navigator.
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import arrow.core.None
import arrow.core.Option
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
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.datastore.flatMapFlowable
import com.solretia.weenergies.datastore.flatMapSingle
import com.solretia.weenergies.datastore.ManageServiceCardDataStore
import com.solretia.weenergies.models.ManageServiceCard
import com.solretia.weenergies.models.ManageServiceCardState
import com.solretia.weenergies.models.ManageServicesCard
import com.solretia.weenergies.screens.datastore.selectedAccount
import com.solretia.weenergies.service.RemoteConfigService
import com.solretia.weenergies.utils.NavigatorProcessor

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor

class ManageServiceCardViewModel(
    private val manageServiceCardDataStore: ManageServiceCardDataStore,
    private val accountsDataStore: AccountsDataStore,
    private val remoteConfig: RemoteConfigService
) : BaseViewModel<ManageServiceCardViewModel>() {
    /**
     * isActive rejects any card in this set, so a card added here stays hidden for the lifetime of
     * this view model.
     */
    private val cardsSeenInSession: MutableSet<ManageServiceCard> = mutableSetOf()
    val navigator = Navigator()
    /**
     * Holds the latest successful choice, which is None when no card qualifies or the account
     * cannot show one; an error leaves the previous value in place.
     */
    private val currentCardState = BehaviorProcessor.create<Option<ManageServiceCardState>>()

    fun onManageServiceTap() {
        navigator.launchManageServiceScreen.onNext(uiModelUnit)
    }

    // A card is shown while it is not done, not deferred too often, not yet seen in this session
    // and at least one service flow is enabled.
    private fun isActive(state: ManageServiceCardState): Boolean =
        !state.markedAsDone && !(state.deferCount >= state.card.maxDeferCount) && !cardsSeenInSession.contains(state.card) &&
            (remoteConfig.isStartServiceEnabled || remoteConfig.isMoveServiceEnabled || remoteConfig.isStopServiceEnabled)

    /**
     * Each selected-account emission becomes Right(true) when the account is not disconnected;
     * only a Right account reaches the inner mapping.
     */
    private val canShowCard: Flowable<Either<DataError, Boolean>>
        get() {
            return accountsDataStore.selectedAccount()
                .flatMapSingle { either ->
                    either.flatMapSingle { account ->
                        Single.just(account.isDisconnected.not().dataModelSuccess)
                    }
                }
        }
    /**
     * switchMap at both levels drops the inner stream of the previous account id or previous
     * canShowCard value, so results for an old account are not emitted. For example, a
     * disconnected account yields Right(None), which reaches the UI as success with no card.
     */
    val uiCardState: Flowable<Either<UIError, Option<UIManageServiceCard>>>
        get() {
            return accountsDataStore.selectedAccountId
                .switchMap { accountIdE ->
                    accountIdE.flatMapFlowable { accountId ->
                        canShowCard.switchMap<Either<DataError, Option<ManageServiceCardState>>> { canShowCardE ->
                            canShowCardE.flatMapFlowable { canShowCard ->
                                when (canShowCard) {
                                    // The states keep the data store's order, and firstOption
                                    // returns the first one that passes isActive, or None if none
                                    // of them does.
                                    true -> refresher.addSingle {
                                        manageServiceCardDataStore.getManageServiceCardStates(accountId)
                                            .map { it.map { state -> state.firstOption { isActive(it) } } }
                                    }
                                    else -> Flowable.just(None.dataModelSuccess)
                                }
                            }
                        }
                    }
                }
                .doOnNext {
                    // Only Right values are stored, so a failed load never overwrites the last
                    // good card state.
                    when (it) {
                        is Either.Right -> currentCardState.onNext(it.b)
                        is Either.Left -> Unit
                    }
                }
                .distinctUntilChanged()
                .map {
                    when (it) {
                        is Either.Right -> {
                            it.b.map { state ->
                                state.forUI
                            }.uiModelSuccess
                        }
                        is Either.Left -> it.a.let {
                            // Only NoInternetConnection gets its own UI error; every other
                            // DataError becomes General.
                            val errorUI =
                                if (it is DataError.NoInternetConnection) UIError.NoInternet else UIError.General
                            errorUI.uiModelError
                        }
                    }
                }
        }

    /**
     * Because this when is used as an expression it must stay exhaustive, so any new card kind
     * needs its own branch with matching icon and string resources.
     */
    private val ManageServiceCardState.forUI: UIManageServiceCard
        get() = when (this.card) {
            ManageServicesCard -> UIManageServiceCard(
                cardState = this,
                iconId = R.drawable.ic_move,
                title = R.string.manage_services_card_title,
                message = R.string.manage_services_card_message,
                primaryButton = R.string.manage_services_primary_cta
            )
        }

    class Navigator : BaseNavigator<Navigator>() {
        val launchManageServiceScreen = NavigatorProcessor.create<Either<UIError, Unit>>()
    }
}
