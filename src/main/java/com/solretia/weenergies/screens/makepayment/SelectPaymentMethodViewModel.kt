/*
 * Builds the list shown when the user picks a payment method and reports the pick back through
 * navigator events. Payment cards, the convenience fee, wallet availability and an add trigger are
 * merged with combineLatest into grouped items: bank accounts, then cards, then Google Pay, then
 * an add button. A second combineLatest marks the item whose id matches the current selection. The
 * selection lives in a BehaviorProcessor: selectItem pushes an id into it, and saveSelection reads
 * the latest value back to emit either saveSelection or exit. Each item's click lambda calls back
 * into selectItem or the navigator, so the list and the selection feed each other.
 */
package com.solretia.weenergies.screens.makepayment

import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.submitResult
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.GoogleWalletDataStore
import com.solretia.weenergies.datastore.PaymentMethodsDataStore
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.datastore.dataModelUnit
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.models.PaymentCards
import com.solretia.weenergies.models.PaymentMethod
import com.solretia.weenergies.service.RemoteConfigService
import com.solretia.weenergies.settings.UserSettings
import com.solretia.weenergies.uimodels.UIConvenienceFeeTooltip
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.NavigatorProcessor
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.asResource
import com.solretia.weenergies.utils.combine2
import com.solretia.weenergies.utils.combine4
import com.solretia.weenergies.utils.monitoredBy
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

/**
 * defaultSelectionId and autoSaveable are read only by the init block; convenienceFeeEnabled is
 * copied unchanged into every header and item that shows a fee.
 */
class SelectPaymentMethodViewModel(
    private val paymentMethodsDataStore: PaymentMethodsDataStore,
    private val googleWalletDataStore: GoogleWalletDataStore,
    val remoteConfig: RemoteConfigService,
    private val convenienceFeeEnabled: Boolean,
    private val loadingSpinnerViewModel: LoadingSpinnerViewModel,
    private val analyticsReporter: AnalyticsReporter,
    private val userSettings: UserSettings,
    defaultSelectionId: String,
    autoSaveable: Boolean,
) : BaseViewModel<SelectPaymentMethodViewModel>() {

    /**
     * Each processor carries one kind of event out of the view model. addPaymentMethod fires from
     * the add button and convenienceFeeTooltip from the card and Google Pay headers; saveSelection
     * and exit are emitted only by saveSelection().
     */
    class Navigator : BaseNavigator<Navigator>() {
        val addPaymentMethod: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
        val convenienceFeeTooltip: NavigatorProcessor<Either<UIError, UIConvenienceFeeTooltip>> = NavigatorProcessor.create()
        val saveSelection: NavigatorProcessor<Either<UIError, String>> = NavigatorProcessor.create()
        val exit: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
    }

    val navigator: Navigator = Navigator()

    /**
     * It starts with an empty id so combineLatest in items can emit before anything is picked, and
     * so firstOrError in saveSelection always finds a value.
     */
    private val selectedItemIdProcessor: BehaviorProcessor<Either<DataError, String>> =
        BehaviorProcessor.createDefault("".dataModelSuccess)

    /**
     * Its only job is to emit again: each onNext makes combineLatest rerun getForUI with the
     * latest values of the other three sources.
     */
    private val methodAddedTriggerProcessor: BehaviorProcessor<Either<DataError, Unit>> =
        BehaviorProcessor.createDefault(dataModelUnit)

    /**
     * combineLatest waits until all four sources have emitted once. After that, any new emission
     * rebuilds the whole list.
     */
    private fun getItemsWithoutSelection(): Flowable<Either<DataError, List<SelectPaymentListItem>>> = Flowable.combineLatest(
        // payment methods
        refresher.addSingle {
            paymentMethodsDataStore.getPaymentMethods().monitoredBy(loadingSpinnerViewModel)
        },
        // convenience fee
        paymentMethodsDataStore.getConvenienceFee().toFlowable(),
        // Google Pay availability
        refresher.addSingle {
            googleWalletDataStore.isWalletAvailable().monitoredBy(loadingSpinnerViewModel)
        },
        // listen for new payment method update trigger
        methodAddedTriggerProcessor,
        Either.combine4 { paymentCards: PaymentCards, convenienceFee: Double, isWalletAvailable: Boolean, _: Unit ->
            getForUI(paymentCards, convenienceFee, isWalletAvailable)
        }).monitoredBy(loadingSpinnerViewModel)

    // PaymentMethodListItems & each item's selection status
    val items: Flowable<Either<UIError, List<SelectPaymentListItem>>>
        get() = Flowable.combineLatest(
            getItemsWithoutSelection(),
            selectedItemIdProcessor,
            Either.combine2 { list: List<SelectPaymentListItem>, selectedItemId: String ->
                list.map { item: SelectPaymentListItem ->
                    val isSelected = item.id == selectedItemId
                    // Only the three selectable kinds are copied with the flag. Headers and the
                    // add button pass through unchanged. For example, with a selection of "12",
                    // only the item whose id is "12" gets isSelected = true.
                    when (item) {
                        is BankAccountItem -> item.copy(isSelected = isSelected)
                        is CreditDebitCardItem -> item.copy(isSelected = isSelected)
                        is GooglePayItem -> item.copy(isSelected = isSelected)
                        else -> item
                    }
                }
            }
        ).map {
            when (it) {
                is Either.Right -> it.b.uiModelSuccess
                is Either.Left -> {
                    // A missing connection gets its own error, everything else is a general one
                    val error: UIError = if (it.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General
                    error.uiModelError
                }
            }
        }

    /**
     * A non-empty default preselects that item. With autoSaveable, a Google Pay default is also
     * saved at once, with no tap.
     */
    init {
        if (defaultSelectionId.isNotEmpty()) {
            selectedItemIdProcessor.onNext(defaultSelectionId.dataModelSuccess)
            if (autoSaveable) {
                saveSelectionIfGooglePay(defaultSelectionId)
            }
        }
    }

    /**
     * It reads the current value once and then completes. Callers must push the id before calling,
     * as selectItem does.
     */
    private fun saveSelection() {
        disposables += selectedItemIdProcessor
            .firstOrError()
            .subscribeBy(
                onSuccess = {
                    when (it) {
                        is Either.Right -> {
                            // While the selection is still the initial empty id, the screen exits
                            // instead of returning a selection.
                            if (it.b.isNotEmpty()) {
                                // Provide the selected ID to the target view model
                                navigator.saveSelection.submitResult(it)
                            } else {
                                navigator.exit.onNext(uiModelUnit)
                            }
                        }
                        is Either.Left -> Unit
                    }
                }
            )
    }

    /**
     * The item is selected and saved first. The list is recomputed only after that, so navigation
     * may happen before the new item appears.
     */
    fun onPaymentMethodAdded(id: String) {
        selectItem(id)
        methodAddedTriggerProcessor.onNext(dataModelUnit)
    }

    /**
     * onNext must come before saveSelection(), otherwise firstOrError would read the previous id.
     */
    fun selectItem(id: String) {
        selectedItemIdProcessor.onNext(id.dataModelSuccess)
        saveSelection()
    }

    private fun saveSelectionIfGooglePay(id: String) {
        // This is the same literal id that getGooglePayItems gives the Google Pay item, so only
        // that choice is saved automatically.
        if (id == "-35000") { // Google Pay
            saveSelection()
        }
    }

    // UI translation

    private fun getForUI(
        paymentCards: PaymentCards,
        creditCardFee: Double,
        googlePayLinked: Boolean,
    ): List<SelectPaymentListItem> {
        // A null card list becomes empty, and cards with a null cardType fall into neither group.
        val bankAccounts = paymentCards.cards?.filter { it.cardType?.isBank == true } ?: emptyList()
        val creditDebitCards = paymentCards.cards?.filter { it.cardType?.isCard == true } ?: emptyList()

        // Analytics user properties
        val isGooglePayLinked = googlePayLinked && userSettings.hasPreviouslySelectedGoogleWallet
        analyticsReporter.setUserProperties(bankAccountLinked = bankAccounts.isNotEmpty(), creditCardLinked = creditDebitCards.isNotEmpty(), googlePayLinked = isGooglePayLinked)

        // The order of the addAll calls sets the on-screen order. The add button is always last,
        // even when every group is empty.
        val paymentListItems = mutableListOf<SelectPaymentListItem>().apply {
            addAll(getBankAccountItems(bankAccounts))
            addAll(getCreditDebitCardItems(creditDebitCards, creditCardFee))
            addAll(getGooglePayItems(isGooglePayLinked, creditCardFee))
            add(
                AddButtonItem(
                    onClick = { navigator.addPaymentMethod.onNext(uiModelUnit) },
                    buttonText = StringResource(R.string.add_payment_method)
                )
            )
        }

        return paymentListItems
    }

    // Bank accounts

    private fun getBankAccountItems(bankAccounts: List<PaymentMethod>): Collection<SelectPaymentListItem> {
        val bankAccountItems = mutableListOf<SelectPaymentListItem>()

        // With no bank accounts, the header is skipped too, so an empty group leaves nothing on
        // screen.
        if (bankAccounts.isNotEmpty()) {
            bankAccountItems.add(
                BankAccountHeaderItem
            )

            bankAccountItems.addAll(
                bankAccounts.map {
                    // A non-null nickname becomes the title, and the last-digits label moves to a
                    // visible description. Without one, the label is the title and the description
                    // is hidden.
                    val nickname = it.nickname?.asResource
                    val cardNumberLabel = StringResource(R.string.card_number_last_digits, it.cardType.toStringResource(), it.bankLastFour)

                    BankAccountItem(
                        id = it.id,
                        title = nickname ?: cardNumberLabel,
                        description = cardNumberLabel,
                        isDescriptionVisible = nickname != null,
                        isSelected = false,
                        onItemClick = { selectItem(it.id) }
                    )
                }
            )
        }

        return bankAccountItems
    }

    // Credit & Debit cards

    private fun getCreditDebitCardItems(creditDebitCards: List<PaymentMethod>, creditCardFee: Double): Collection<SelectPaymentListItem> {
        val creditDebitCardItems = mutableListOf<SelectPaymentListItem>()

        // As with bank accounts, the header appears only when at least one card exists.
        if (creditDebitCards.isNotEmpty()) {
            creditDebitCardItems.add(
                CreditDebitHeaderItem(
                    convenienceFeeEnabled = convenienceFeeEnabled,
                    onClick = {
                        navigator.convenienceFeeTooltip.onNext(UIConvenienceFeeTooltip.CREDIT_CARD.uiModelSuccess)
                    })
            )

            creditDebitCardItems.addAll(
                creditDebitCards.map {
                    // An empty nickname counts as absent here, so the title falls back to the
                    // last-digits label and the description stays hidden.
                    val nickname = it.nickname?.takeIf { name -> name.isNotEmpty() }?.let { name -> StringResource.wrap(name) }
                    // Cards build the label from number, while bank accounts use bankLastFour.
                    val cardNumberLabel = StringResource(R.string.card_number_last_digits, it.cardType.toStringResource(), it.number)

                    CreditDebitCardItem(
                        id = it.id,
                        title = nickname ?: cardNumberLabel,
                        description = cardNumberLabel,
                        isDescriptionVisible = nickname != null,
                        cardholderName = it.cardholderName ?: "",
                        convenienceFee = creditCardFee,
                        convenienceFeeEnabled = convenienceFeeEnabled,
                        isSelected = false,
                        onItemClick = {
                            if (remoteConfig.isStripePaymentEnabled) {
                                selectItem(it.id)
                            }
                        }
                    )
                }
            )
        }

        return creditDebitCardItems
    }

    // Google Pay

    private fun getGooglePayItems(googlePayLinked: Boolean, googlePayFee: Double): Collection<SelectPaymentListItem> {
        val googlePayItems = mutableListOf<SelectPaymentListItem>()

        // This receives the combined linked value from getForUI, not raw wallet availability.
        if (googlePayLinked) {
            googlePayItems.add(
                GooglePayHeaderItem(
                    convenienceFeeEnabled = convenienceFeeEnabled,
                    onClick = {
                        navigator.convenienceFeeTooltip.onNext(UIConvenienceFeeTooltip.GOOGLE_PAY.uiModelSuccess)
                    }
                )
            )

            // The fee passed in is the same creditCardFee value used for the card items.
            googlePayItems.add(
                GooglePayItem(
                    id = "-35000",
                    title = StringResource(R.string.card_header_google_pay),
                    isSelected = false,
                    convenienceFee = googlePayFee,
                    convenienceFeeEnabled = convenienceFeeEnabled,
                    onItemClick = {
                        if (remoteConfig.isStripePaymentEnabled) {
                            selectItem("-35000")
                        }
                    }
                )
            )
        }

        return googlePayItems
    }
}
