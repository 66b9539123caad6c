/*
 * Runs the account nickname steps: it loads the customer's accounts as list items, moves through
 * them one index at a time, and saves each changed nickname and primary flag before advancing.
 * State lives in two BehaviorProcessors, the item list and the current index (starting at 0), and
 * the button text and back-button visibility are derived from both. The set-up account is read
 * when the loaded data arrives, so setUpAccount should be called before setCustomer. Leaving the
 * flow is signalled on navigator.submit, whether by finishing the last account, backing out of the
 * first or cancelling.
 */
package com.solretia.weenergies.screens.onboarding.addaccount

import arrow.core.Either
import arrow.core.Option
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.dataModelError
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.datastore.dataModelUnit
import com.solretia.weenergies.datastore.flatMapSingle
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.NavigatorProcessor
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.combine2
import com.solretia.weenergies.utils.extractContractSequenceNumber
import com.solretia.weenergies.utils.formattedAccountNumber
import com.solretia.weenergies.utils.monitoredBy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.FlowableProcessor
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import java.util.Collections
import kotlin.math.max

/**
 * During onboarding, the primary toggle is hidden when there are fewer accounts than this; from
 * settings it is always shown.
 */
private const val MINIMUM_ACCOUNTS_TO_SHOW_PRIMARY = 2

class AccountNicknameViewModel(
    private val accountsDataStore: AccountsDataStore,
    private val loadingSpinnerViewModel: LoadingSpinnerViewModel,
    private val isFromSettings: Boolean
) : BaseViewModel<AccountNicknameViewModel>() {

    val navigator = Navigator()

    private var customerId: String? = null
    private val accountNicknameListProcessor: FlowableProcessor<Either<DataError, List<AccountNicknameListItem>>> =
        BehaviorProcessor.create()

    /**
     * Starts at 0, so the first account is current before any navigation.
     */
    private val currentAccountIndexProcessor: FlowableProcessor<Either<DataError, Int>> =
        BehaviorProcessor.createDefault(0.dataModelSuccess)
    val currentAccountIndex = currentAccountIndexProcessor.map { it.mapToModel() }

    /**
     * loadAccountNicknameListItems reads this current value to bring the just-set-up account to
     * the front.
     */
    private val setUpAccountProcessor = BehaviorProcessor.create<Option<Account>>()

    val accountNicknameListItems = accountNicknameListProcessor.map { it.mapToModel() }
    /**
     * Nothing is emitted until the list has a value, because combineLatest needs both sources. The
     * last index gives the plural submit text for the list size, and any other index gives the
     * next text. For example, with 3 items index 2 gives submit with quantity 3, while index 0 or
     * 1 gives next.
     */
    val primaryButtonText: Flowable<Either<UIError, StringResource>> =
        Flowable.combineLatest(
            currentAccountIndexProcessor,
            accountNicknameListProcessor,
            Either.combine2 { maybeCurrentAccountIndex: Int, maybeAccountNicknameList: List<AccountNicknameListItem> ->
                if (maybeCurrentAccountIndex == maybeAccountNicknameList.lastIndex)
                    StringResource.plural(R.plurals.account_nickname_submit, maybeAccountNicknameList.size)
                else
                    StringResource(R.string.account_nickname_next)
            }
        ).map {
            it.mapToModel()
        }

    val showsSettingsToolbar = Single.just(isFromSettings.uiModelSuccess)

    /**
     * True only past the first account, so index 0 hides the back button.
     */
    val isOnboardingBackButtonVisible = currentAccountIndexProcessor
        .map { maybeCurrentAccountIndex -> maybeCurrentAccountIndex.map { it > 0 } }
        .map { it.mapToModel() }

    fun setCustomer(currentCustomerId: String?) {
        // Stored before loading because loadAccountNicknameListItems filters on it; a null id is
        // stored but starts no load.
        customerId = currentCustomerId
        if (currentCustomerId != null) {
            disposables += loadAccountNicknameListItems()
                .map { maybeAccountNicknameList ->
                    maybeAccountNicknameList.map { accountNicknameList ->
                        // Set a default primary account: the first account if onboarding, or existent one from settings
                        accountNicknameList.mapIndexed { index, accountNicknameListItem ->
                            accountNicknameListItem.copy(
                                isPrimary = if (!isFromSettings && accountNicknameListItem.shouldShowPrimaryAccountToggle)
                                    index == 0
                                else
                                    accountNicknameListItem.isPrimary
                            )
                        }
                    }
                }
                .monitoredBy(loadingSpinnerViewModel)
                .subscribeBy(
                    onSuccess = accountNicknameListProcessor::onNext
                )
        }
    }

    fun setUpAccount(account: Option<Account>) {
        setUpAccountProcessor.onNext(account)
    }

    fun onBackButtonClick() {
        // Reads the current index once. From index 0 the new index would be -1, so submit is
        // emitted to leave the flow and the index is kept at 0.
        disposables += currentAccountIndexProcessor
            .firstOrError()
            .map { maybeCurrentAccountIndex ->
                maybeCurrentAccountIndex.map { currentAccountIndex ->
                    val newCurrentAccountIndex = currentAccountIndex - 1

                    if (newCurrentAccountIndex < 0) {
                        navigator.submit.onNext(uiModelUnit)
                    }

                    max(newCurrentAccountIndex, 0)
                }
            }
            .subscribeBy(
                onSuccess = currentAccountIndexProcessor::onNext
            )
    }

    fun goToNextAccount(currentAccountNicknameItem: AccountNicknameListItem?) {
        // A non-null item with an empty name is not saved. It replaces the item at the current
        // index, marked invalid, so the row shows its error and the index stays put. A null item
        // does nothing at all.
        if (currentAccountNicknameItem != null && currentAccountNicknameItem.accountName.isEmpty()) {
            // firstOrError takes only the first combined value, so the replacement list is
            // published once and not again on later changes.
            disposables += Flowable.combineLatest(
                accountNicknameListProcessor,
                currentAccountIndexProcessor,
                Either.combine2 { maybeAccountNicknameList: List<AccountNicknameListItem>, maybeCurrentAccountIndex: Int ->
                    maybeAccountNicknameList.mapIndexed { index, item ->
                        if (index == maybeCurrentAccountIndex) {
                            currentAccountNicknameItem.copy(hasValidNickname = false)
                        } else {
                            item
                        }
                    }
                }
            )
                .firstOrError()
                .subscribeBy(
                    onSuccess = accountNicknameListProcessor::onNext
                )
        } else if (currentAccountNicknameItem != null) {
            // The comparison is made against a fresh load from the store, not the in-memory list.
            // A save is needed when the name or primary flag differs, and also when no stored
            // account has this id, since null then differs from both values.
            val isToBeUpdated: Single<Either<DataError, Boolean>> = loadAccountNicknameListItems()
                .map {
                    it.map { maybeAccountNicknameList ->
                        val oldAccountNicknameListItem =
                            maybeAccountNicknameList.find { it.id == currentAccountNicknameItem.id }
                        oldAccountNicknameListItem?.accountName != currentAccountNicknameItem.accountName || oldAccountNicknameListItem?.isPrimary != currentAccountNicknameItem.isPrimary
                    }
                }

            disposables += isToBeUpdated
                .map {
                    // An unchanged account skips the store write and continues with a successful
                    // unit, so both paths go on to the reload.
                    it.flatMapSingle { shouldUpdate ->
                        if (shouldUpdate) {
                            accountsDataStore.setNicknameAndPrimary(
                                currentAccountNicknameItem.id,
                                currentAccountNicknameItem.accountName,
                                currentAccountNicknameItem.isPrimary
                            )
                        } else
                            Single.just(dataModelUnit)
                    }
                }
                .flatMap { it.flatMap { maybeSaved -> maybeSaved.flatMapSingle { loadAccountNicknameListItems() } } }
                .zipWith(currentAccountIndexProcessor.firstOrError(), Either.combine2(::Pair))
                .monitoredBy(loadingSpinnerViewModel)
                .subscribeBy(
                    onSuccess = { maybeTuple ->
                        when (maybeTuple) {
                            is Either.Right -> {
                                val accountNicknameItemList = maybeTuple.b.first
                                val currentAccountIndex = maybeTuple.b.second

                                accountNicknameListProcessor.onNext(accountNicknameItemList.dataModelSuccess)
                                // The reloaded list replaces the old one. At the last index submit
                                // is emitted; otherwise the index advances. With 3 accounts, index
                                // 1 moves to 2, and index 2 ends the flow.
                                if (currentAccountIndex == accountNicknameItemList.lastIndex) {
                                    navigator.submit.onNext(uiModelUnit)
                                } else {
                                    currentAccountIndexProcessor.onNext((currentAccountIndex + 1).dataModelSuccess)
                                }
                            }
                            is Either.Left -> {
                                // A failure is published as the list's error and the index is left
                                // unchanged.
                                accountNicknameListProcessor.onNext(maybeTuple.a.dataModelError)
                            }
                        }
                    }
                )
        }
    }

    /**
     * Loads all account keys, keeps this customer's, and turns them into list items in display
     * order.
     */
    private fun loadAccountNicknameListItems() : Single<Either<DataError, List<AccountNicknameListItem>>> {
        return accountsDataStore
            .getAccountKeys()
            .map {
                it.map { accountKeys ->
                    val accountNicknameList = accountKeys
                        .filter {
                            it.customerId == customerId
                        }
                        .sortedBy {
                            // Orders the accounts numerically by the contract sequence number
                            // extracted from each account number.
                            it.accountNumber.extractContractSequenceNumber().toInt()
                        }
                        .toMutableList()
                    // -1 when no account has been set up or it is not among this customer's
                    // accounts.
                    val listItemWithSetUpAccountIndex = accountNicknameList.indexOfFirst { accountKey ->
                        accountKey.accountNumber.extractContractSequenceNumber() == setUpAccountProcessor.value?.orNull()?.number?.extractContractSequenceNumber()
                    }
                    // Only indices above 0 are swapped, because -1 means not found and 0 is
                    // already first. It is a swap, not a move: with [A, B, C] and C set up, the
                    // order becomes [C, B, A].
                    if(listItemWithSetUpAccountIndex > 0) {
                        Collections.swap(accountNicknameList, 0, listItemWithSetUpAccountIndex)
                    }

                    // Computed once for the whole list, so every item gets the same toggle
                    // visibility.
                    val shouldShowPrimaryAccountToggle = isFromSettings || accountNicknameList.size >= MINIMUM_ACCOUNTS_TO_SHOW_PRIMARY

                    // Each key becomes an item with its formatted account number and the shared
                    // toggle flag. Its nickname counts as valid only when the stored nickname is
                    // non-empty.
                    accountNicknameList
                        .asSequence()
                        .mapIndexed { index, accountKey ->
                            AccountNicknameListItem(
                                accountKey.accountKey,
                                accountKey.nonNullNickname,
                                accountKey.displayServiceAddress,
                                accountKey.accountNumber.formattedAccountNumber,
                                accountKey.isPrimary,
                                shouldShowPrimaryAccountToggle,
                                accountKey.nonNullNickname.isNotEmpty()
                            )
                        }
                        .toList()

                }
            }
    }

    // Maps a data result to a UI result; a missing connection becomes UIError.NoInternet, anything else UIError.General
    private fun <T> Either<DataError, T>.mapToModel(): Either<UIError, T> =
        when (this) {
            is Either.Right -> b.uiModelSuccess
            is Either.Left -> {
                val error: UIError = UIError.General
                (if (a is DataError.NoInternetConnection && error is UIError.General) UIError.NoInternet else error).uiModelError
            }
        }

    fun onPrimaryAccountTooltipClick() {
        navigator.showAccountNicknameTooltip.onNext(uiModelUnit)
    }

    fun cancel() {
        navigator.submit.onNext(uiModelUnit)
    }

    fun callForSupport() {
        navigator.callSupportNumberDialog.onNext(uiModelUnit)
    }

    /**
     * Each processor carries one kind of navigation event, emitted as a successful Unit.
     */
    class Navigator : BaseNavigator<Navigator>() {
        val submit = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showAccountNicknameTooltip = NavigatorProcessor.create<Either<UIError, Unit>>()
        val callSupportNumberDialog = NavigatorProcessor.create<Either<UIError, Unit>>()
    }
}
