/*
 * Builds the autopay bank-account picker state from reactive streams. The account to act on comes
 * either from an override string pushed through setUserAccount or from the accounts data store.
 * Its autopay status, together with the user's payment methods, feeds the toolbar title, the
 * save-button visibility and the list items. The selection lives in one BehaviorProcessor that
 * list rendering, selectItem, saveSelection and updateAutopayAccount all read and write. Picking a
 * different account while autopay exists raises a confirmation dialog, and the answer returns
 * through updateBankAccountDialogAction, which either restores the earlier selection or sends the
 * update. Data-layer errors become UIError values, with no-internet failures kept distinct.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.submitResult
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.ApigeeError
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.PaymentMethodsDataStore
import com.solretia.weenergies.datastore.PaymentOptionsDataStore
import com.solretia.weenergies.datastore.dataModelError
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.datastore.flatMapFlowable
import com.solretia.weenergies.datastore.flatMapSingle
import com.solretia.weenergies.datastore.mapApigeeError
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.models.AutopayBankAccount
import com.solretia.weenergies.models.CardType
import com.solretia.weenergies.models.PaymentCards
import com.solretia.weenergies.models.PaymentMethod
import com.solretia.weenergies.screens.makepayment.AddButtonItem
import com.solretia.weenergies.screens.makepayment.AutopayAccountHeaderItem
import com.solretia.weenergies.screens.makepayment.AutopayFooterItem
import com.solretia.weenergies.screens.makepayment.BankAccountHeaderItem
import com.solretia.weenergies.screens.makepayment.BankAccountItem
import com.solretia.weenergies.screens.makepayment.SelectPaymentListItem
import com.solretia.weenergies.uimodels.uiPaymentBankAccountType
import com.solretia.weenergies.uimodels.uiPaymentCardType
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.NavigatorProcessor
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.asResource
import com.solretia.weenergies.utils.combine2
import com.solretia.weenergies.utils.monitoredBy
import com.solretia.weenergies.view.WecPhoneNumber
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

/**
 * This view model provides a list of the user's bank accounts for the user to choose
 * for the autopay account. It also provides a selected account id, which is initially the
 * current autopay account, or the first bank account in the list.
 *
 * If there is no autopay account present, a save button is visible. Otherwise it is not visible.
 */
class AutopayAccountSelectionViewModel(
    private val accountsDataStore: AccountsDataStore,
    private val paymentOptionsDataStore: PaymentOptionsDataStore,
    private val paymentMethodsDataStore: PaymentMethodsDataStore,
    private val loadingSpinnerViewModel: LoadingSpinnerViewModel,
    private val analyticsReporter: AnalyticsReporter,
    private val fromSettings: Boolean
) : BaseViewModel<AutopayAccountSelectionViewModel>() {

    val navigator = Navigator()
    /**
     * Holds the account override. The empty-string default means "use the data store's selected
     * account" in both getAutopayAccount and updateAutopayAccount. As a BehaviorProcessor it hands
     * late subscribers the latest override at once.
     */
    private val userAccountProcessor = BehaviorProcessor.createDefault<Either<DataError, String>>("".dataModelSuccess)

    /**
     * Id of the chosen bank account. Blank means nothing is chosen yet, which the items getter
     * resolves by picking the first BankAccountItem. Only successful values are pushed here, so
     * readers that fold a Left fall back to an empty string.
     */
    private val selectedAcctIdProcessor = BehaviorProcessor.createDefault("".dataModelSuccess)

    /**
     * Uses only the first autopay status. A linked bank account gives the update title and none
     * gives the choose title. A NoInternetConnection failure maps to UIError.NoInternet and any
     * other failure to UIError.General. This initializer calls getAutopayAccount during
     * construction, so userAccountProcessor must be declared above it.
     */
    val toolbarTitle: Single<Either<UIError, StringResource>> = getAutopayAccount().firstOrError()
        .map { getAutopayAccount ->
            when (val title = getAutopayAccount.map { autopayBankAccount ->
                StringResource(if (autopayBankAccount != null) R.string.automatic_payment_update_title
                else R.string.automatic_payment_choose_title)
            }) {
                is Either.Right -> title.b.uiModelSuccess
                is Either.Left -> (if (title.a is DataError.NoInternetConnection) UIError.NoInternet
                else UIError.General).uiModelError
            }
        }

    /**
     * True only when the first status has no linked bank account, so the save button shows for
     * first-time setup. Errors map the same way as toolbarTitle.
     */
    val saveButtonVisible: Single<Either<UIError, Boolean>> = getAutopayAccount().firstOrError()
        .map { getAutopayAccount ->
            when (val visible = getAutopayAccount.map { it == null }) {
                is Either.Right -> visible.b.uiModelSuccess
                is Either.Left -> (if (visible.a is DataError.NoInternetConnection) UIError.NoInternet
                else UIError.General).uiModelError
            }
        }

    /**
     * switchMap drops the pending lookup whenever a new override arrives. With an override set,
     * flatMapFlowable returns userAccountProcessor itself, so the override string is used as the
     * account id; for example, setUserAccount("123") makes the status request for 123. A status
     * without content yields a null account.
     */
    private fun getAutopayAccount(): Flowable<Either<DataError, AutopayBankAccount?>> =
        userAccountProcessor.switchMap { either ->
            // A non-empty user account overrides the currently selected account
            either.flatMapFlowable { overrideAccount ->
                if (overrideAccount.isNotEmpty()) userAccountProcessor
                else accountsDataStore.getSelectedAccountId()
            }
            .flatMapSingle { selectedAccountId ->
                selectedAccountId.flatMapSingle { accountId ->
                    paymentOptionsDataStore.getAutoPayStatus(accountId)
                }
            }
            .map { autoPayStatus ->
                autoPayStatus.map { it.content?.linkedBankAccount }
            }
        }

    /**
     * Re-emits whenever the payment methods or the autopay status change, turning both into the
     * ordered list from getForUI. The loading spinner is tied to this stream through monitoredBy.
     */
    private fun getItemsWithoutSelection(): Flowable<Either<DataError, List<SelectPaymentListItem>>> =
        Flowable.combineLatest(
            refresher.addSingle { paymentMethodsDataStore.getPaymentMethods() },
            getAutopayAccount(),
            Either.combine2 { paymentMethods: PaymentCards, autopayBankAccount: AutopayBankAccount? ->
                getForUI(paymentMethods, autopayBankAccount)
            }
        )
            .monitoredBy(loadingSpinnerViewModel)

    /**
     * This is a getter, so each read builds a fresh stream with its own subscriptions to the data
     * stores.
     */
    val items: Flowable<Either<UIError, List<SelectPaymentListItem>>> get() =
        Flowable.combineLatest(
            getItemsWithoutSelection(),
            selectedAcctIdProcessor,
            Either.combine2 { items: List<SelectPaymentListItem>, selectedAcctId: String ->
                if (selectedAcctId.isBlank()) {
                    // Nothing selected yet: select the first bank account item
                    val mutableList = items.toMutableList()
                    // getForUI places the autopay item before the other accounts. So this picks
                    // the current autopay account when one exists, and otherwise the first listed
                    // bank account.
                    val selectedIndex = mutableList.indexOfFirst { it is BankAccountItem }
                    if (selectedIndex >= 0) {
                        val selectedItem = mutableList[selectedIndex]
                        mutableList[selectedIndex] = when (selectedItem) {
                            is BankAccountItem -> {
                                // Pushing the id from inside the combiner makes combineLatest emit
                                // again with a non-blank selection, so later passes take the else
                                // branch.
                                selectedAcctIdProcessor.onNext(selectedItem.id.dataModelSuccess)
                                selectedItem.copy(isSelected = true)
                            }
                            else -> selectedItem
                        }
                    }
                    mutableList
                } else {
                    // Marks only the bank item whose id matches. For example, selecting "b2"
                    // clears the flag on the autopay item, which getAutopayItems created as
                    // selected.
                    items.map { item ->
                        val isSelected = item.id == selectedAcctId
                        when (item) {
                            is BankAccountItem -> item.copy(isSelected = isSelected)
                            else -> item
                        }
                    }
                }
            }
        )
            .map { either ->
                when (either) {
                    is Either.Right -> either.b.uiModelSuccess
                    is Either.Left -> (if (either.a is DataError.NoInternetConnection) UIError.NoInternet
                    else UIError.General).uiModelError
                }
            }

    /**
     * An empty string clears the override and falls back to the data store's selected account.
     */
    fun setUserAccount(userAccount: String) {
        userAccountProcessor.onNext(userAccount.dataModelSuccess)
    }

    /**
     * Reads the current autopay account and selection once. The new id is recorded only inside
     * either.map, that is, when the combined read succeeds.
     */
    fun selectItem(id: String) {
        disposables += Flowable.combineLatest(getAutopayAccount(),
            selectedAcctIdProcessor,
            Either.combine2 { autoPayAccount: AutopayBankAccount?, selectedAcctId: String ->
                autoPayAccount to selectedAcctId
            })
            .firstOrError()
            .subscribeBy(onSuccess = { either ->
                either.map { pair ->
                    val autoPayAccount = pair.first
                    val currentSelectedAcctId = pair.second
                    selectedAcctIdProcessor.onNext(id.dataModelSuccess)
                    // The dialog appears only when autopay already exists and the new id differs
                    // from it. It carries the selection from before this call, so cancelling can
                    // restore it. With no autopay account, the change is kept without a dialog
                    // until saveSelection.
                    if (autoPayAccount != null && id.isNotEmpty() && autoPayAccount.id != id) {
                        navigator.showUpdateConfirmationDialog.onNext(currentSelectedAcctId.uiModelSuccess)
                    }
                }
            })
    }

    fun saveSelection() {
        // Sends whatever selection is current, including a Left, to the navigator.
        disposables += selectedAcctIdProcessor.firstOrError()
            .subscribeBy(onSuccess = { selectedAcctIdEither ->
                navigator.saveSelection.submitResult(selectedAcctIdEither)
            })
    }

    /**
     * previousId is the id sent with showUpdateConfirmationDialog. Declining reselects it.
     * Accepting logs analytics and sends the update, passing previousId along so a failed update
     * can also revert.
     */
    fun updateBankAccountDialogAction(isConfirmed: Boolean, previousId: String) {
        if (!isConfirmed) selectItem(previousId)
        else {
            analyticsReporter.trackAutomaticPaymentUpdateClick()
            updateAutopayAccount(previousId)
        }
    }

    private fun updateAutopayAccount(previousId: String) {
        // The chain runs from the current selection to its payment method. For bank accounts only,
        // it then resolves the account id (the override, or the data store's account) and sends
        // the update request. A non-bank method short-circuits as DataError.NoResult.
        val setBankResultObservable = selectedAcctIdProcessor.firstOrError()
            .flatMap { it.flatMapSingle { selectedAcctId -> paymentMethodsDataStore.getPaymentMethod(selectedAcctId) } }
            .flatMap { accountEither ->
                accountEither.flatMapSingle { bankAccount ->
                    if (bankAccount.cardType?.isBank == true)
                        // The account sent with the update is the one given to setUserAccount,
                        // or the data store's selected account when none has been given.
                        userAccountProcessor.firstOrError()
                            .flatMap { userAccountEither ->
                                userAccountEither.flatMapSingle { overrideAccount ->
                                    if (overrideAccount.isNotEmpty()) Single.just<Either<DataError, String>>(overrideAccount.dataModelSuccess)
                                    else accountsDataStore.getSelectedAccountId().firstOrError()
                                }
                            }
                            .flatMap { accountIdEither ->
                                accountIdEither.flatMapSingle { accountId ->
                                    paymentOptionsDataStore.updateAutopayBankAccount(accountId, bankAccount.id)
                                }
                            }
                    else Single.just<Either<DataError, Any>>(DataError.NoResult.dataModelError)
                }
            }
            .map {
                // Success reports the selection as it stands when the result arrives. If that
                // selection is unset or a Left, it reports an empty string.
                when (it) {
                    is Either.Right -> (selectedAcctIdProcessor.value?.fold({ "" }, { selectedAcctId -> selectedAcctId }) ?: "")
                        .uiModelSuccess
                    is Either.Left -> {
                        // Only the Apigee AUTOPAY_INVALID_BANK_ACCOUNT code gets its own UIError.
                        // Other Apigee codes and non-Apigee errors become General. A General that
                        // came from a NoInternetConnection is then narrowed to NoInternet.
                        val error: UIError = it.a.mapApigeeError(UIError.General) { apigeeError ->
                            when (apigeeError) {
                                ApigeeError.AUTOPAY_INVALID_BANK_ACCOUNT -> UIError.AutopayInvalidBankAccount
                                else -> UIError.General
                            }
                        }
                        (if (it.a is DataError.NoInternetConnection && error is UIError.General) UIError.NoInternet
                        else error).uiModelError
                    }
                }
            }

        // On failure the selection reverts to previousId. The result, success or error, then goes
        // to showUpdateConfirmedScreen.
        disposables += setBankResultObservable
            .monitoredBy(loadingSpinnerViewModel)
            .subscribeBy(onSuccess = {
                when (it) {
                    is Either.Right -> it.b
                    is Either.Left -> selectItem(previousId)
                }
                navigator.showUpdateConfirmedScreen.onNext(it)
            })
    }

    /**
     * The order is the autopay section, the other bank accounts, the add button, and then the
     * footer. The footer is added only when autopay exists and the screen was not opened from
     * settings. Payment methods that are not bank accounts are dropped.
     */
    private fun getForUI(paymentCards: PaymentCards, autopayBankAccount: AutopayBankAccount?): List<SelectPaymentListItem> {
        val bankAccounts = paymentCards.cards?.filter { it.cardType?.isBank == true }.orEmpty()
        val listItems = mutableListOf<SelectPaymentListItem>()

        listItems.addAll(autopayBankAccount.getAutopayItems())
        // Passing the autopay account's last four digits keeps it from appearing a second time in
        // the general list.
        listItems.addAll(bankAccounts.getBankAccountItems(autopayBankAccount?.accountLastFour))
        listItems.add(
            AddButtonItem(
                { navigator.addBankAccount.onNext(uiModelUnit) },
                StringResource(R.string.add_bank_account_submit)
            )
        )

        if (autopayBankAccount != null && !fromSettings) {
            listItems.add(AutopayFooterItem {
                navigator.showSettingsPaymentMethods.onNext(uiModelUnit)
            })
        }

        return listItems
    }

    /**
     * Returns nothing for a null account. Otherwise it returns a header plus one preselected item
     * whose click does nothing. When a nickname exists it becomes the title, and the
     * type-and-last-four text is shown as the description. Without a nickname that text is the
     * title and the description is hidden.
     */
    private fun AutopayBankAccount?.getAutopayItems() : Collection<SelectPaymentListItem> {
        val autopayItems = mutableListOf<SelectPaymentListItem>()
        if (this != null) {
            autopayItems.add(AutopayAccountHeaderItem)
            val bankName = accountNickname?.asResource
            val bankLastDigits = StringResource(R.string.card_number_last_digits, accountType.toStringResource(), accountLastFour)
            autopayItems.add(BankAccountItem(
                id = id,
                title = bankName ?: bankLastDigits,
                description = bankLastDigits,
                onItemClick = { },
                isDescriptionVisible = bankName != null,
                isSelected = true
            ))
        }
        return autopayItems
    }

    /**
     * Matching is by last four digits, not by id, so any other account sharing those digits is
     * also left out. The header is added whenever the unfiltered list has entries.
     */
    private fun List<PaymentMethod>.getBankAccountItems(autopayAccountLastFour: String?) : Collection<SelectPaymentListItem> {
        val bankAccountItems = mutableListOf<SelectPaymentListItem>()
        if (isNotEmpty()) {
            bankAccountItems.add(BankAccountHeaderItem)
            bankAccountItems.addAll(filter { it.bankLastFour != autopayAccountLastFour }.map { paymentMethod ->
                val nickName = paymentMethod.nickname?.asResource
                val bankLastFour = StringResource(R.string.card_number_last_digits, paymentMethod.cardType.toStringResource(), paymentMethod.bankLastFour)
                // Clicking goes through selectItem, which may raise the update confirmation
                // dialog.
                BankAccountItem(
                    id = paymentMethod.id,
                    title = nickName ?: bankLastFour,
                    description = bankLastFour,
                    onItemClick = { selectItem(paymentMethod.id) },
                    isDescriptionVisible = nickName != null,
                    isSelected = false
                )
            })
        }
        return bankAccountItems
    }

    /**
     * Null, or a type that is neither bank nor card, gives StringResource(0). Bank and card types
     * use their UI type descriptions.
     */
    private fun CardType?.toStringResource() = when {
        this == null -> StringResource(0)
        isBank -> uiPaymentBankAccountType.descriptionRes.run {
            StringResource(this)
        }
        isCard -> uiPaymentCardType.description.run {
            asResource
        }
        else -> StringResource(0)
    }

    /**
     * Each processor is a one-way event channel to the screen. showUpdateConfirmationDialog
     * carries the previous selection id. showUpdateConfirmedScreen and saveSelection carry the
     * chosen account id or a UIError.
     */
    class Navigator : BaseNavigator<Navigator>() {
        val addBankAccount = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showSettingsPaymentMethods = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showUpdateConfirmationDialog = NavigatorProcessor.create<Either<UIError, String>>()
        val showPhoneNumberModal = NavigatorProcessor.create<Either<UIError, WecPhoneNumber>>()
        val showUpdateConfirmedScreen = NavigatorProcessor.create<Either<UIError, String>>()
        val saveSelection = NavigatorProcessor.create<Either<UIError, String>>()
        val exit = NavigatorProcessor.create<Either<UIError, Unit>>()
    }
}
