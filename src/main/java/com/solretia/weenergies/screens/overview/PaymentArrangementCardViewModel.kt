/*
 * Builds a payment arrangement card model for the selected account and sends taps on it to a
 * navigation event. The constructor wires two streams: details that follow each selected account
 * id, and the feature flag, both registered with refresher. payArrangementCard combines the latest
 * of both into an optional card, empty when disabled, restricted or neither pending nor enrolled,
 * and maps data errors to UI errors. actOnCard emits a unit event on the navigator.
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import arrow.core.Option
import arrow.core.toOption
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.PaymentArrangementDataStore
import com.solretia.weenergies.datastore.flatMapFlowable
import com.solretia.weenergies.models.EnrolledState
import com.solretia.weenergies.models.PaymentArrangementDetails
import com.solretia.weenergies.utils.NavigatorProcessor
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.combine2
import io.reactivex.Flowable
import io.reactivex.rxkotlin.plusAssign

class PaymentArrangementCardViewModel(
	payArrangementDataStore: PaymentArrangementDataStore,
	accountsDataStore: AccountsDataStore
) : BaseViewModel<PaymentArrangementCardViewModel>() {

	class Navigator : BaseNavigator<Navigator>() {
		val launchPaymentArrangementDetails = NavigatorProcessor.create<Either<UIError, Unit>>()
	}

	val navigator = Navigator()

	private val payArrangementDetails: Flowable<Either<DataError, PaymentArrangementDetails>>

	private val isPayArrangementsEnabled: Flowable<Either<DataError, Boolean>>

	init {
		// Each selected-account emission calls refresh(), and the subscription is held in
		// disposables.
		disposables += accountsDataStore.selectedAccountId.subscribe { refresh() }

		payArrangementDetails = accountsDataStore.selectedAccountId
			.switchMap {
				it.flatMapFlowable {
					refresher.addSingle { payArrangementDataStore.getDetails(it) }
				}
			}

		isPayArrangementsEnabled = refresher.addSingle { payArrangementDataStore.isFeatureEnabled() }
	}

	private fun getPayArrangementActiveCardBody(paymentArrangementDetails: PaymentArrangementDetails): StringResource {
		// Down payment installments are excluded. For example, 6 installments with one down
		// payment and 2 remaining give 5 total and a body of 3 and 5.
		val totalInstallments = paymentArrangementDetails.fullAccessContent
			?.installments
			?.count { !it.isForDownPayment }
			?: 0

		return StringResource(
			R.string.payment_arrangement_active_card_message,
			totalInstallments - (paymentArrangementDetails.fullAccessContent?.remainingInstallmentCount ?: 0),
			totalInstallments
		)
	}

	//
	// SPECIAL CASES:
	// - UI should not show if the feature is disabled.
	// - UI should not show if the user is restricted.
	//
	// In both cases an empty Option is emitted.
	//
	val payArrangementCard:
		Flowable<Either<UIError, Option<UIActivePaymentArrangementCard>>> get() {

		// Nothing is emitted until both sources have emitted once. Each read of this getter builds
		// a new chain.
		return Flowable.combineLatest(
			payArrangementDetails,
			isPayArrangementsEnabled,
			Either.combine2 { details: PaymentArrangementDetails, isEnabled: Boolean ->
				when {
					// Disabled or restricted users get an empty Option ahead of any enrolled-state
					// check.
					!isEnabled || details.isRestricted -> Option.empty()
					details.enrolledState == EnrolledState.PENDING -> {
						UIActivePaymentArrangementCard(
							R.drawable.ic_pay_arrangement,
							R.string.payment_arrangement_card_title,
							StringResource(R.string.payment_arrangement_pending_card_message),
							R.string.payment_arrangement_card_positive_cta
						).toOption()
					}
					details.enrolledState == EnrolledState.ENROLLED -> {
						UIActivePaymentArrangementCard(
							R.drawable.ic_pay_arrangement,
							R.string.payment_arrangement_card_title,
							getPayArrangementActiveCardBody(details),
							R.string.payment_arrangement_card_positive_cta
						).toOption()
					}
					else -> Option.empty()
				}
			}
		)
		.distinctUntilChanged()
		.map {
			when (it) {
				is Either.Right -> it.b.uiModelSuccess
				is Either.Left -> {
					// Only NoInternetConnection maps to NoInternet. Every other DataError becomes
					// General.
					val error: UIError =
						if (it.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General
					error.uiModelError
				}
			}
		}
	}

	fun actOnCard() {
		// Emits a success Unit for observers to open the details screen.
		navigator.launchPaymentArrangementDetails.onNext(uiModelUnit)
	}
}
