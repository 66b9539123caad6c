/*
 * Exposes the overview screen's contextual card to the UI and handles the user acting on or
 * dismissing it. The card stream restarts for each selected account ID and combines the stored
 * card state with the account's notification preferences. It emits a loading card first, then the
 * result, with data errors mapped to UI errors. Acting on a card marks it done, triggers a
 * refresh, and runs a card-specific action: paper-free enrollment, or a navigation event on the
 * Navigator's processors. Dismissing defers the card, refreshes, and reports analytics.
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.ViewModelRefresher
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.base.getUiModelUnit
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.ContextualCardDataStore
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.getDataModelError
import com.solretia.weenergies.datastore.getDataModelSuccess
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.models.AccountPreference
import com.solretia.weenergies.models.ContextualCardState
import com.solretia.weenergies.models.GeneralAlertCard
import com.solretia.weenergies.models.OutageAlertCard
import com.solretia.weenergies.models.OverviewCard
import com.solretia.weenergies.models.PaperFreeBillingCard
import com.solretia.weenergies.models.UsageAlertCard
import com.solretia.weenergies.models.NotificationType
import com.solretia.weenergies.screens.datastore.selectedAccount
import com.solretia.weenergies.screens.datastore.selectedAccountPreferences
import com.solretia.weenergies.screens.datastore.setCurrentAccountAttributes
import com.solretia.weenergies.service.analytics.AnalyticsConstants
import com.solretia.weenergies.utils.NavigatorProcessor
import com.solretia.weenergies.utils.combine2
import io.reactivex.CompletableSource
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.rxkotlin.plusAssign

class ContextualCardViewModel  constructor(
	private val contextualCardRefresher: ViewModelRefresher,
	private val contextualCardDataStore: ContextualCardDataStore,
	private val accountsDataStore: AccountsDataStore,
	private val analyticsReporter: AnalyticsReporter
) : BaseViewModel<ContextualCardViewModel>() {

	/**
	 * The view observes these processors; actOnIt pushes one Unit success to the one that matches
	 * the card type.
	 */
	val navigator = Navigator()

	/**
	 * Because switchMap is used, a new selected account ID cancels the previous zip, so the view
	 * never gets a card built for an account it has left.
	 */
	val contextualCardState: Flowable<Either<UIError, UIContextualCard>>
		get() = accountsDataStore.getSelectedAccountId()
			.switchMap {
				// If either source completes without a value, the zip is empty and switchIfEmpty
				// emits DataError.NoResult instead. The card is built for the UI with a flag that
				// is true when any preference has type SCHEDULED_USAGE_SUMMARY.
				Maybe.zip(
					contextualCardDataStore.contextualCardState,
					// only the first element of the long-lived preferences stream is taken
					// so that Maybe.zip can complete
					accountsDataStore.selectedAccountPreferences().firstElement(),
					combine2<DataError, ContextualCardState, List<AccountPreference>, UIContextualCard>(Either.Companion) { contextualCardState: ContextualCardState, selectedAccountPreferences: List<AccountPreference> ->
						contextualCardState.getForUI(selectedAccountPreferences.any { it.type == NotificationType.SCHEDULED_USAGE_SUMMARY })
					}
				).switchIfEmpty(Single.just(getDataModelError(DataError.NoResult)))
					.toFlowable()
					.startWith(getDataModelSuccess<UIContextualCard>(UILoadingContextualCard))
			}
			.map {
				// Only DataError.NoInternetConnection becomes UIError.NoInternet. Every other data
				// error, including NoResult, becomes UIError.General.
				it.fold(
					{ error ->
						getUiModelError(
							if (error is DataError.NoInternetConnection) {
								UIError.NoInternet
							} else {
								UIError.General
							}
						)
					},
					{ data -> getUiModelSuccess(data) }
				)
			}

	/**
	 * Cards that are not UIVisibleContextualCard, such as the loading card, are ignored.
	 */
	fun onUserActsOnCard(uiCard: UIContextualCard) {
		if (uiCard is UIVisibleContextualCard) {
			val contextualCardState = uiCard.cardState
			// The refresher is invoked only after markAsDone completes. The completion and error
			// callbacks are both empty.
			disposables += contextualCardDataStore.markAsDone(contextualCardState)
				.andThen(CompletableSource {
					contextualCardRefresher.refresh()
				})
				.subscribe({}, {})
			// This runs right away, without waiting for markAsDone to finish.
			actOnIt(contextualCardState)
		}
	}

	fun onUserDismissesCard(card: UIContextualCard) {
		if (card is UIVisibleContextualCard) {
			disposables += contextualCardDataStore.defer(card.cardState)
				.andThen(CompletableSource {
					contextualCardRefresher.refresh()
				})
				.subscribe({}, {})
			// The card is cast to OverviewCard so it can be reported as the dismissal category.
			analyticsReporter.trackContextualCardDismissal(category = card.cardState.card as OverviewCard)
		}
	}

	/**
	 * Card types not listed in the when branches produce no action.
	 */
	private fun actOnIt(cardState: ContextualCardState) {
		when (cardState.card) {
			is PaperFreeBillingCard -> disposables += accountsDataStore.setCurrentAccountAttributes(isPaperFree = true)
				.toFlowable()
				.flatMap {
					// Each account emitted after the paper-free update is reported as a paperless
					// enrollment from the overview. Left results are ignored.
					accountsDataStore.selectedAccount()
				}
				.subscribe { either ->
					either.fold(
						ifLeft = {},
						ifRight = { account ->
							analyticsReporter.trackPaperlessBillingEnrollmentEvent(
								premiseType = account.contractTypeCode,
								optIn = true,
								location = AnalyticsConstants.PaperFreeLocation.OVERVIEW
							)
						}
					)
				}
			is GeneralAlertCard -> navigator.launchNotificationSettingsScreen.onNext(getUiModelUnit())
			is OutageAlertCard -> navigator.launchOutageNotifSettingsScreen.onNext(getUiModelUnit())
			is UsageAlertCard -> navigator.launchBillingsAndPaymentsNotifSettingsScreen.onNext(getUiModelUnit())
		}
	}

	class Navigator : BaseNavigator<Navigator>() {
		val launchNotificationSettingsScreen: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
		val launchOutageNotifSettingsScreen: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
		val launchBillingsAndPaymentsNotifSettingsScreen: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
	}
}
