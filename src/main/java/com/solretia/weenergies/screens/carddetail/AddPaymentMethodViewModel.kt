/*
 * Drives the add-payment-method screen by turning taps into events on the Navigator's processors
 * and by exposing reactive streams for the convenience fee and Google Wallet visibility. The init
 * block stores the ACH result in two mutable fields, which onBankClick reads later, so a bank tap
 * before that result arrives uses the defaults. Remote config flags are read at click time, so
 * each tap sees the current values. All three data subscriptions report their loading to the
 * shared loading spinner view model.
 */
package com.solretia.weenergies.screens.carddetail

import android.view.View
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.GoogleWalletDataStore
import com.solretia.weenergies.datastore.PaymentMethodsDataStore
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.service.RemoteConfigService
import com.solretia.weenergies.settings.UserSettings
import com.solretia.weenergies.uimodels.UIConvenienceFeeTooltip
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.NavigatorProcessor
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.asResource
import com.solretia.weenergies.utils.combine2
import com.solretia.weenergies.utils.monitoredBy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

/**
 * ViewModel for adding a payment method.
 *
 * @param paymentMethodsDataStore DataStore for Payment Methods
 * @param remoteConfigService Remote Config Service
 * @param loadingSpinnerViewModel the loading spinner view model
 * @param googleWalletDataStore GoogleWalletDataStore
 * @param userSettings UserSettings
 * @param showGoogleWalletSheet determines what Google Wallet flow to show (choose card vs add payment)
 * @param analyticsReporter AnalyticsReporter
 */
class AddPaymentMethodViewModel(
    paymentMethodsDataStore: PaymentMethodsDataStore,
    private val remoteConfigService: RemoteConfigService,
    loadingSpinnerViewModel: LoadingSpinnerViewModel,
    googleWalletDataStore: GoogleWalletDataStore,
    private val userSettings: UserSettings,
    private val showGoogleWalletSheet: Boolean,
    private val analyticsReporter: AnalyticsReporter
) : BaseViewModel<AddPaymentMethodViewModel>() {
    /**
     * Each processor carries an Either, so the screen can get a payload or a UIError; the click
     * handlers here push values built with uiModelSuccess or uiModelUnit.
     */
    class Navigator : BaseNavigator<Navigator>() {
        val launchAddCreditOrDebit = NavigatorProcessor.create<Either<UIError, Unit>>()
        val launchAddBank = NavigatorProcessor.create<Either<UIError, Unit>>()
        val launchAddCardGoogleWallet = NavigatorProcessor.create<Either<UIError, Unit>>()
        val leaveAddPaymentActivity = NavigatorProcessor.create<Either<UIError, String>>()
        val showConvenienceFeeTooltip = NavigatorProcessor.create<Either<UIError, UIConvenienceFeeTooltip>>()
        /**
         * The pair is the title resource (the payment method's name) followed by the remote config
         * message explaining why it is disabled.
         */
        val showDisabledPaymentMethodDialog = NavigatorProcessor.create<Either<UIError, Pair<StringResource, StringResource>>>()
        val showCantAddACHDialog = NavigatorProcessor.create<Either<UIError, String>>() // Save the message in the String
    }

    /**
     * These defaults allow the bank flow with an empty message until the init subscription
     * overwrites them.
     */
    var canAddAch: Boolean = true
    var addACHMessageText: String = ""

    val navigator = Navigator()

    init {
        // Only a Right result updates the fields; a Left leaves the earlier values in place, and
        // the empty onNext only keeps the chain subscribed.
        disposables += refresher.addSingle { paymentMethodsDataStore.getCanAddAch() }.map {
            it.map { (canAdd, message) ->
                canAddAch = canAdd
                // A null message becomes an empty string, so showCantAddACHDialog always gets a
                // non-null String.
                addACHMessageText = message ?: ""
            }
        }.monitoredBy(loadingSpinnerViewModel).subscribeBy(onNext = {})
    }

    /**
     * This always emits one success of true, so the enabled check in convenienceFeeAmount never
     * drops a value by itself.
     */
    val convenienceFeeEnabled: Flowable<Either<UIError, Boolean>> = Flowable
        .just(true.uiModelSuccess)

    /**
     * combineLatest joins the fetched fee with the enabled flag through combine2; the filter drops
     * Left pairs and pairs with enabled false. For example, a fee of 2.5 with enabled true passes
     * and is emitted as a success of 2.5.
     */
    val convenienceFeeAmount: Flowable<Either<UIError, Double>> = Flowable.combineLatest(
        paymentMethodsDataStore
            .getConvenienceFee()
            .toFlowable(),
        convenienceFeeEnabled,
        Either.combine2 { amount: Double, enabled: Boolean -> amount to enabled }
    )
        .filter { pair ->
            pair.fold({ false }, { (_, enabled) -> enabled })
        }
        .map { pair -> pair.fold({ 0.0 }, { (amount, _) -> amount }).dataModelSuccess }
        .map<Either<UIError, Double>> { amountDataModel ->
            when (amountDataModel) {
                is Either.Right -> amountDataModel.b.uiModelSuccess
                is Either.Left -> (if (amountDataModel.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError
            }
        }
        .monitoredBy(loadingSpinnerViewModel)

    /**
     * Errors from isWalletAvailable become false, so the option is hidden instead of failing the
     * Single; a Left maps to NoInternet for NoInternetConnection and to General otherwise.
     */
    val googleWalletVisibility: Single<Either<UIError, Int>> = googleWalletDataStore
        .isWalletAvailable()
        .onErrorReturnItem(false.dataModelSuccess)
        .map { walletAvailable ->
            walletAvailable.map { available ->
                if (available) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
        .map<Either<UIError, Int>> { visibility ->
            when (visibility) {
                is Either.Right -> visibility.b.uiModelSuccess
                is Either.Left -> (if (visibility.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError
            }
        }
        .monitoredBy(loadingSpinnerViewModel)

    /**
     * User selected to add a credit or debit card
     */
    fun onCreditOrDebitClick() {
        // The card flow is gated on the Stripe flag; when it is off, the dialog pairs the card
        // label with the Stripe message.
        if (remoteConfigService.isStripePaymentEnabled) {
            navigator.launchAddCreditOrDebit.onNext(uiModelUnit)
        } else {
            navigator.showDisabledPaymentMethodDialog.onNext(
                Pair(
                    StringResource(R.string.credit_debit_card),
                    remoteConfigService.stripePaymentMessage.asResource
                ).uiModelSuccess
            )
        }
    }

    /**
     * User selected to add a bank account
     */
    fun onBankClick() {
        // The tap is tracked before any gating, so taps that end in a dialog are counted too.
        analyticsReporter.trackAddBankAcct()
        if (remoteConfigService.isBankAccountPaymentEnabled) {
            // canAddAch holds the value set in init, or true if that check has not answered yet.
            if (canAddAch) {
                navigator.launchAddBank.onNext(uiModelUnit)
            } else {
                navigator.showCantAddACHDialog.onNext(addACHMessageText.uiModelSuccess)
            }
        } else {
            navigator.showDisabledPaymentMethodDialog.onNext(
                Pair(
                    StringResource(R.string.bank_account),
                    remoteConfigService.bankAccountPaymentMessage.asResource
                ).uiModelSuccess
            )
        }
    }

    /**
     * Google Wallet shares the Stripe flag and message with cards; when it is off, the dialog is
     * shown and the method returns early.
     */
    fun onGoogleWalletClick() {
        if (!remoteConfigService.isStripePaymentEnabled) {
            navigator.showDisabledPaymentMethodDialog.onNext(
                Pair(
                    StringResource(R.string.google_pay),
                    remoteConfigService.stripePaymentMessage.asResource
                ).uiModelSuccess
            )
            return
        }

        // showGoogleWalletSheet chooses between launching the add-card wallet flow and leaving at
        // once with the fixed Google Wallet id.
        if (showGoogleWalletSheet) {
            navigator.launchAddCardGoogleWallet.onNext(uiModelUnit)
        } else {
            // The choice is saved in user settings before the leave event is sent.
            userSettings.hasPreviouslySelectedGoogleWallet = true
            // Fixed id handed back for the Google Wallet option
            navigator.leaveAddPaymentActivity.onNext("-35000".uiModelSuccess)
        }
    }

    fun onConvenienceFeeTooltipClick() {
        // The tooltip shown here is always the GOOGLE_PAY variant.
        navigator.showConvenienceFeeTooltip.onNext(UIConvenienceFeeTooltip.GOOGLE_PAY.uiModelSuccess)
    }
}
