/*
 * Builds the payment-methods screen state from stored cards, Google Wallet availability, the
 * user's earlier wallet choice and whether autopay is in use, and turns taps on list items into
 * navigation events. The combined stream also pushes an empty-screen flag as a side effect, so
 * that flag updates only while paymentMethods is subscribed. Data errors are reduced to a
 * no-internet error or a general UI error. Credit card and Google Pay taps act only when the
 * Stripe remote-config flag is on, and every navigation goes through a processor on the nested
 * Navigator.
 */
package com.solretia.weenergies.screens.viewpaymentmethod

import arrow.core.Either
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData
import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.GoogleWalletDataStore
import com.solretia.weenergies.datastore.PaymentMethodsDataStore
import com.solretia.weenergies.datastore.PaymentOptionsDataStore
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.EmptyWalletPayment
import com.solretia.weenergies.models.PaymentCards
import com.solretia.weenergies.screens.datastore.getUnrestrictedAccounts
import com.solretia.weenergies.service.RemoteConfigService
import com.solretia.weenergies.settings.UserSettings
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.NavigatorProcessor
import com.solretia.weenergies.utils.combine2
import com.solretia.weenergies.utils.combine4
import com.solretia.weenergies.utils.monitoredBy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.FlowableProcessor
import io.reactivex.processors.PublishProcessor
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

class ViewPaymentMethodsViewModel(
    private val accountsDataStore: AccountsDataStore,
    private val paymentMethodsDataStore: PaymentMethodsDataStore,
    private val paymentOptionsDataStore: PaymentOptionsDataStore,
    private val googleWalletDataStore: GoogleWalletDataStore,
    private val remoteConfigService: RemoteConfigService,
    private val loadingSpinnerViewModel: LoadingSpinnerViewModel,
    private val userSettings: UserSettings
) : BaseViewModel<ViewPaymentMethodsViewModel>() {

    /**
     * The screen subscribes to these processors to open other screens.
     */
    val navigator = Navigator()

    /**
     * Being a PublishProcessor, it keeps no last value, so a subscriber that arrives after an
     * emission waits for the next recalculation of paymentMethods.
     */
    val emptyScreen: FlowableProcessor<Either<UIError, Boolean>> = PublishProcessor.create()

    /**
     * Recalculated whenever any of the four sources emits. For example, wallet available but never
     * chosen gives walletSelected false, and with no cards and no autopay the empty screen
     * receives true.
     */
    val paymentMethods: Flowable<Either<UIError, UIPaymentCardList>> =
        Flowable.combineLatest(
            refresher.addSingle { paymentMethodsDataStore.getPaymentMethods() },
            refresher.addSingle { googleWalletDataStore.isWalletAvailable() },
            refresher.addSingle { Single.just(userSettings.hasPreviouslySelectedGoogleWallet.dataModelSuccess) },
            hasAutopayAccounts,
            Either.combine4 { cards: PaymentCards,
                              walletAvailable: Boolean,
                              previouslySelected: Boolean,
                              autopayEnabled: Boolean ->

                val walletSelected = walletAvailable && previouslySelected

                // The empty screen shows only when there is no wallet, no card and no autopay
                emptyScreen.onNext(
                    (!walletSelected && cards.cards.isNullOrEmpty() && !autopayEnabled)
                        .uiModelSuccess
                )

                // The Stripe flag is read from remote config on each recalculation, not once at
                // construction.
                cards.forUI(
                    walletSelected,
                    autopayEnabled,
                    remoteConfigService.isStripePaymentEnabled
                )
            }
        )
        .monitoredBy(loadingSpinnerViewModel)
        .map { disposition ->
            when (disposition) {
                is Either.Right -> disposition.b.uiModelSuccess
                // A missing connection is reported separately, every other error is general
                is Either.Left -> (if (disposition.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError
            }
        }

    /**
     * A getter rather than a stored val, so paymentMethods can use it during initialisation even
     * though it is declared later. A stored property here would still be null at that point. Each
     * access builds a new stream.
     */
    private val hasAutopayAccounts: Flowable<Either<DataError, Boolean>>
        get() {
            // True only when the autopay feature is enabled and at least one unrestricted account
            // is on automatic payment. With the feature disabled, the result is false whatever the
            // accounts say.
            return Flowable.combineLatest(
                refresher.addSingle { paymentOptionsDataStore.isAutopayFeatureEnabled() },
                accountsDataStore.getUnrestrictedAccounts().toFlowable(),
                Either.combine2 { autopayFeatureEnabled: Boolean, unrestrictedAccounts: List<Account> ->
                    autopayFeatureEnabled && unrestrictedAccounts.any { it.isOnAutomaticPayment }
                }
            )
                .monitoredBy(loadingSpinnerViewModel)
        }

    fun selectPaymentMethodItem(paymentMethodListItem: UIPaymentListItem) {
        // Item types not listed here are ignored.
        when (paymentMethodListItem) {
            is UIAutopayItem ->
                navigator.launchManageAutopayAccounts.onNext(uiModelUnit)
            is UIPaymentBankAccount ->
                navigator.launchBankAccountDetailScreen.onNext(paymentMethodListItem.uiModelSuccess)
            is UIPaymentCreditCard ->
                if (remoteConfigService.isStripePaymentEnabled) {
                    // With the Stripe flag off, a credit card tap does nothing.
                    navigator.launchCreditCardDetailScreen.onNext(paymentMethodListItem.uiModelSuccess)
                }
            is UIAddPaymentCardItem ->
                navigator.launchAddPaymentMethod.onNext(uiModelUnit)
            is UIPaymentGooglePay ->
                if (remoteConfigService.isStripePaymentEnabled) {
                    // Builds a wallet payment request from EmptyWalletPayment and forwards the
                    // result, or the mapped error, to the Google Pay detail screen. The
                    // subscription is kept in disposables.
                    disposables += googleWalletDataStore.getPaymentDataRequest(EmptyWalletPayment)
                        .map { disposition ->
                            when (disposition) {
                                is Either.Right -> disposition.b.uiModelSuccess
                                is Either.Left -> (if (disposition.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError
                            }
                        }
                        .subscribeBy(
                            onSuccess = {
                                navigator.launchGooglePayDetailScreen.onNext(it)
                            }
                        )
                }
            else -> {}
        }
    }

    /**
     * Does the same as tapping the add-card item.
     */
    fun addPaymentMethod() {
        navigator.launchAddPaymentMethod.onNext(uiModelUnit)
    }

    /**
     * Every event is wrapped in Either. In the code shown, only launchGooglePayDetailScreen is
     * ever sent an error.
     */
    class Navigator : BaseNavigator<Navigator>() {
        /**
         * Carries the tapped bank account item itself.
         */
        val launchBankAccountDetailScreen: FlowableProcessor<Either<UIError, UIPaymentBankAccount>> = NavigatorProcessor.create()

        val launchManageAutopayAccounts: FlowableProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()

        val launchCreditCardDetailScreen: FlowableProcessor<Either<UIError, UIPaymentCreditCard>> = NavigatorProcessor.create()

        /**
         * Carries the wallet task for the caller to resolve.
         */
        val launchGooglePayDetailScreen: FlowableProcessor<Either<UIError, Task<PaymentData>>> = NavigatorProcessor.create()

        val launchAddPaymentMethod: FlowableProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
    }
}
