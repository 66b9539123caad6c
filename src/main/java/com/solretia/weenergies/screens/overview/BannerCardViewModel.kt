/*
 * Loads the top banner card for the selected account and turns its data errors into UI errors.
 * Whenever the selected account id emits, the card is fetched again, and each card that arrives is
 * cached for later clicks. On a click, `cardAction` reports analytics, sends one navigation event
 * chosen by the card's action key, then marks the card done and calls `refresh()`.
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import arrow.core.Option

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.base.getUiModelUnit
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.BannerCardDataStore
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.models.BannerCard
import com.solretia.weenergies.models.FrcAction
import com.solretia.weenergies.models.FrcActionNavigator
import com.solretia.weenergies.view.WecPhoneNumber

import io.reactivex.Flowable
import io.reactivex.rxkotlin.plusAssign

class BannerCardViewModel(
    private val bannerCardDataStore: BannerCardDataStore,
    private val accountsDataStore: AccountsDataStore,
    val frcActionNavigator: FrcActionNavigator,
    private val analyticsReporter: AnalyticsReporter
) : BaseViewModel<BannerCardViewModel>() {

    /**
     * Set only while `bannerCardObj` has a subscriber. A success with an empty Option sets it back
     * to null, and `cardAction` then does nothing.
     */
    private var bannerCard: BannerCard? = null

    private fun getBannerObject(): Flowable<Either<DataError, Option<BannerCard>>> {
        // `switchMap` drops the fetch for the previous account when a new id arrives, so a late
        // answer cannot replace the newer account's card.
        return accountsDataStore.selectedAccountId.switchMap {
            refresher.addSingle {
                bannerCardDataStore.getTopBannerCard()
            }
        }
            .doOnNext {
                when (it) {
                    is Either.Right -> {
                        bannerCard = it.b.orNull()
                    }
                    is Either.Left -> {
                        it.a
                    }
                }
            }
    }

    /**
     * Each read of this property builds a new chain, so every subscriber starts its own fetch.
     */
    val bannerCardObj: Flowable<Either<UIError, Option<BannerCard>>> get() {
        return getBannerObject().map {
            when (it) {
                is Either.Right -> getUiModelSuccess(it.b)
                is Either.Left -> {
                    // Missing connectivity is reported separately, everything else as a general error
                    getUiModelError(
                        if (it.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General
                    )
                }
            }
        }
    }

    fun cardAction() {
        bannerCard?.let {
            analyticsReporter.trackBannerCardClick(it.id, it.actionKey)

            // For example, an action key mapped to MY_BILL sends one event on `actionMyBill`, and
            // the card is then marked done.
            when (FrcAction(it.actionKey)) {
                FrcAction.STATIC -> {
                    // This `return` leaves `cardAction` itself, not just the `let`, so a STATIC
                    // card is tracked but never marked done.
                    return
                }
                FrcAction.MY_BILL -> {
                    frcActionNavigator.actionMyBill.onNext(getUiModelUnit())
                }
                FrcAction.USAGE -> {
                    frcActionNavigator.actionUsage.onNext(getUiModelUnit())
                }
                FrcAction.OUTAGE -> {
                    frcActionNavigator.actionOutage.onNext(getUiModelUnit())
                }
                FrcAction.SETTINGS -> {
                    frcActionNavigator.actionSettings.onNext(getUiModelUnit())
                }
                FrcAction.MAKE_PAYMENT -> {
                    // Takes only the current account id. A Left result sends no payment event, but
                    // the card is still marked below.
                    disposables += accountsDataStore.selectedAccountId
                            .firstOrError()
                            .doOnSuccess {
                                when (it) {
                                    is Either.Right -> frcActionNavigator.actionMakePayment.onNext(getUiModelSuccess(it.b))
                                    is Either.Left -> {
                                        it.a
                                    }
                                }
                            }
                            .subscribe()
                }
                FrcAction.CALL_SUPPORT -> {
                    frcActionNavigator.actionCallSupport.onNext(getUiModelSuccess(WecPhoneNumber.CUSTOMER_SERVICE))
                }
                FrcAction.OPEN_WEBPAGE -> {
                    // With no `actionExtra`, no page is opened, yet the card is still marked done.
                    it.actionExtra?.let { url ->
                        frcActionNavigator.actionOpenWebpage.onNext(getUiModelSuccess(url))
                    }
                }
                // DISMISS and UNKNOWN send no navigation event; the card is still marked below.
                else -> Unit
            }
            // The empty error handler discards any failure, and `refresh()` runs only after a
            // successful mark.
            disposables += bannerCardDataStore.markAsDone(it)
                .doOnSuccess { refresh() }
                .subscribe({}, {})
        }
    }
}
