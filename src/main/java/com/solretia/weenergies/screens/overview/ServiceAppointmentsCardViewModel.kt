/*
 * Drives a contextual card on the overview screen that leads to service appointments. Each time
 * the selected account id emits, the code checks that the account is open, fetches the card states
 * for that account and picks the first state whose card is not in cardsSeenInSession. The result
 * becomes either an optional UI card model or a UI error. The latest successful choice is also
 * kept in currentCardState. A tap on the card reports analytics and then signals the navigator.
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
import com.solretia.weenergies.datastore.ServiceAppointmentsCardDataStore
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.datastore.flatMapFlowable
import com.solretia.weenergies.datastore.flatMapSingle
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.models.ServiceAppointmentsCard
import com.solretia.weenergies.models.ServiceAppointmentsCardState
import com.solretia.weenergies.screens.datastore.selectedAccount
import com.solretia.weenergies.utils.NavigatorProcessor

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.plusAssign

class ServiceAppointmentsCardViewModel(
    private val serviceAppointmentsCardDataStore: ServiceAppointmentsCardDataStore,
    private val accountsDataStore: AccountsDataStore,
    private val analyticsReporter: AnalyticsReporter
) : BaseViewModel<ServiceAppointmentsCardViewModel>() {

    /**
     * Cards treated as already seen; isActive skips any state whose card is in this set, compared
     * by equals.
     */
    private val cardsSeenInSession: MutableSet<ServiceAppointmentsCard> = mutableSetOf()
    /**
     * Keeps the Option from the latest successful fetch; a BehaviorProcessor replays that latest
     * value to new subscribers.
     */
    private val currentCardState: BehaviorProcessor<Option<ServiceAppointmentsCardState>> = BehaviorProcessor.create()

    /**
     * The view observes this one instance for navigation events.
     */
    val navigator = Navigator()

    init {
        // Ties refresh() to every selected-account change; the subscription is held in
        // disposables.
        disposables += accountsDataStore.selectedAccountId.subscribe {
            refresh()
        }
    }

    /**
     * Fired when the view appointments action is tapped.
     */
    fun onViewAppointmentsTap() {
        analyticsReporter.trackViewAppointment()
        // Sends the success value uiModelUnit; analytics is tracked first.
        navigator.launchServiceAppointmentsScreen.onNext(uiModelUnit)
    }

    /**
     * False once the state's card is in cardsSeenInSession.
     */
    private fun ServiceAppointmentsCardState.isActive(): Boolean =
        !cardsSeenInSession.contains(card)

    /**
     * Rebuilt on each access; an open account yields Right(true), a closed one Right(false).
     */
    private val canShowCard: Flowable<Either<DataError, Boolean>>
        get() = accountsDataStore
            .selectedAccount()
            .flatMapSingle { selectedAccountResult ->
                // the card is only shown for open accounts
                selectedAccountResult.flatMapSingle { account ->
                    Single.just(account.isClosed.not().dataModelSuccess)
                }
            }

    /**
     * switchMap on the account id and on canShowCard drops the previous inner stream, so a slower
     * fetch for an earlier account cannot overwrite the newer one. Successful results update
     * currentCardState before distinctUntilChanged, so repeats still reach it.
     * NoInternetConnection maps to UIError.NoInternet, and every other DataError maps to
     * UIError.General.
     */
    val uiCardState: Flowable<Either<UIError, Option<UIServiceAppointmentsCard>>>
        get() = accountsDataStore.selectedAccountId
            .switchMap { accountIdText ->
                accountIdText.flatMapFlowable { accountId ->
                    canShowCard.switchMap { showCardText ->
                        showCardText.flatMapFlowable { show ->
                            if (show) {
                                // firstOption yields None when the list is empty or every card has
                                // been seen, which hides the card.
                                refresher.addSingle {
                                    serviceAppointmentsCardDataStore.getServiceAppointmentsCardStates(accountId)
                                        .map { statesText ->
                                            statesText.map { states ->
                                                // first card not yet seen in this session
                                                states.firstOption { card -> card.isActive() }
                                            }
                                        }
                                }
                            } else {
                                // A closed account gives a successful None, so the card is hidden
                                // and no error is shown.
                                Flowable.just(None.dataModelSuccess)
                            }
                        }
                    }
                }
            }.doOnNext { dataResult ->
                // update state with newly fetched card state
                when (dataResult) {
                    is Either.Right -> currentCardState.onNext(dataResult.b)
                    is Either.Left -> dataResult.a
                }
            }
            .distinctUntilChanged()
            .map { dataResult ->
                when (dataResult) {
                    is Either.Right -> dataResult.b.map { it.getForUI() }.uiModelSuccess
                    is Either.Left -> (
                        if (dataResult.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General
                    ).uiModelError
                }
            }

    /**
     * Every state gets the same icon and strings, so UI models differ only in the wrapped
     * cardState.
     */
    private fun ServiceAppointmentsCardState.getForUI(): UIServiceAppointmentsCard =
        UIServiceAppointmentsCard(
            cardState = this,
            iconId = R.drawable.calendar,
            title = R.string.contextual_card_service_appointments_title,
            message = R.string.contextual_card_service_appointments_message,
            primaryButton = R.string.contextual_card_service_appointments_cta
        )

    class Navigator : BaseNavigator<Navigator>() {
        // The payload is Either<UIError, Unit>, but onViewAppointmentsTap only ever sends the
        // success value.
        val launchServiceAppointmentsScreen = NavigatorProcessor.create<Either<UIError, Unit>>()
    }
}
