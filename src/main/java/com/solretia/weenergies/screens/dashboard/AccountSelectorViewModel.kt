/*
 * Turns the stored account keys and the selected account id into tab items, scroll and indicator
 * flags and a selected index for the account selector, and turns a chosen tab back into a data
 * store selection. Keys and id are combined into one AccountTabsState stream that is published, so
 * its four derived outputs share one upstream subscription once connect runs. Taps go through the
 * change tracker, whose approved index feeds the same selectedTabIndex processor as the state
 * stream. When the tabs and index point at an account id, fetchDataForSelectedAccount resets bill
 * months and selects that account in the data store.
 */
package com.solretia.weenergies.screens.dashboard

import arrow.core.Option
import arrow.core.some
import com.solretia.weenergies.models.AccountKey
import arrow.core.Either
import arrow.core.getOrElse
import arrow.core.none
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.BillsDataStoreWithSelection
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.screens.datastore.selectAccount
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.combine2
import com.solretia.weenergies.utils.distinctUntilRightChanged
import com.solretia.weenergies.utils.monitoredBy
import com.solretia.weenergies.utils.plusAssign
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.addTo

/**
 * Longest tab name, in characters, kept when tabs scroll; longer names are cut to this length and
 * flagged as truncated.
 */
private const val SCROLLING_TAB_NAME_LENGTH = 20
/**
 * With three or more accounts the tabs scroll.
 */
private const val MINIMUM_ACCOUNTS_TO_SCROLL = 3
/**
 * With two or more accounts the indicator is shown.
 */
private const val MINIMUM_ACCOUNTS_TO_SHOW_INDICATOR = 2

/**
 * Builds the tab state for a key list. Example: keys A, B, C with current id Some("B") give index
 * 1, with scrolling and an indicator. An id that matches no key, or none, makes indexOfFirst
 * return -1, which is raised to 0 so the first tab is selected. An empty list gives -1 and both
 * flags false.
 */
internal fun List<AccountKey>.asState(currentAccountId: Option<String>): AccountTabsState {
  return AccountTabsState(
      this,
      if (this.isEmpty()) {
        -1
      } else {
        this.indexOfFirst { it.accountKey.some() == currentAccountId }.coerceAtLeast(0)
      },
      this.size >= MINIMUM_ACCOUNTS_TO_SCROLL,
      this.size >= MINIMUM_ACCOUNTS_TO_SHOW_INDICATOR)
}

/**
 * Maps each key to a tab item. The name is the nickname unless it is null or blank, in which case
 * the compressed service address is used. With scrolling on, a 25-character name becomes its first
 * 20 characters with isTruncated set. For an empty key list the selected key is null, but map runs
 * no iterations, so the !! is never reached.
 */
internal val AccountTabsState.forUI: List<AccountSelectorTabItem> get() {
  val selectedKey = accountKeys.getOrNull(selectedKeyIndex)

  return accountKeys.map {
    val displayName = if (it.nickname.isNullOrBlank()) {
      it.compressedServiceAddress
    } else {
      it.nickname
    }
    val tabTruncated = shouldScroll && displayName.length > SCROLLING_TAB_NAME_LENGTH
    AccountSelectorTabItem(
        if (tabTruncated) {
          displayName.substring(0, SCROLLING_TAB_NAME_LENGTH)
        } else {
          displayName
        },
        it.accountKey,
        shouldScroll,
        tabTruncated,
        (it.accountKey == selectedKey!!.accountKey))
  }
}

class AccountSelectorViewModel(
    private val accountDataStore: AccountsDataStore,
    private val billDataStore: BillsDataStoreWithSelection,
    private val loadingSpinnerViewModel: LoadingSpinnerViewModel,
    private val accountSelectorChangeTrackerViewModel: AccountSelectorChangeTrackerViewModel
): BaseViewModel<AccountSelectorViewModel>() {

    val accountTabs = BehaviorProcessor.create<Either<UIError, List<AccountSelectorTabItem>>>()
    val selectedAccountTab = BehaviorProcessor.create<Either<UIError, Int>>()
    val shouldScroll = BehaviorProcessor.create<Either<UIError, Boolean>>()
    /**
     * Starts at false and changes only through setDisableTopPadding; it is exposed read-only as
     * disableTopPadding.
     */
    private val _disableTopPadding = BehaviorProcessor.createDefault<Either<UIError, Boolean>>(false.uiModelSuccess)
    val disableTopPadding: Flowable<Either<UIError, Boolean>> get() = _disableTopPadding
    val shouldShowIndicator = BehaviorProcessor.create<Either<UIError, Boolean>>()
    /**
     * Index written both by the tab state and by the change tracker, so whichever wrote last wins;
     * it is unfiltered and may hold -1.
     */
    private val selectedTabIndex = BehaviorProcessor.create<Either<UIError, Int>>()

    /**
     * Latest selected account id wrapped in Option, seeded with none, so firstOrError in
     * fetchDataForSelectedAccount gets a value at once even before the data store emits.
     */
    private val selectedAccountIdOrNothing =
        BehaviorProcessor.createDefault<Either<DataError, Option<String>>>(none<String>().dataModelSuccess).also { sharedValue ->
            accountDataStore.selectedAccountId.doOnSubscribe {
                disposables += it
            }.map { id ->
                id.map { key -> key.some() }
            }.subscribe(sharedValue)
        }

    /**
     * Nothing flows until connect() at the end of publishStateToUi, so every output subscribed
     * before it receives the first state, and the upstream runs once for all of them.
     */
    private val accountTabsState = Flowable.combineLatest(
        refresher.addSingle { accountDataStore.getAccountKeys() },
        selectedAccountIdOrNothing,
        Either.combine2 { keys: List<AccountKey>, currentAccountId: Option<String> -> keys.asState(currentAccountId) }
    ).distinctUntilRightChanged().monitoredBy(loadingSpinnerViewModel).publish()

    init {
        publishStateToUi()
        publishSelectionToUi()
        fetchDataForSelectedAccount()
    }

    /**
     * Taps go through the change tracker, which may hold the switch for a confirmation dialog; the
     * approved index comes back through its selectAccountIndex.
     */
    fun onAccountSelected(position: Int) {
        accountSelectorChangeTrackerViewModel.requestAccountSelected(position)
    }

    fun setDisableTopPadding(disableTopPadding: Boolean) {
        _disableTopPadding.onNext(disableTopPadding.uiModelSuccess)
    }

    private fun publishStateToUi() {
        // Tab lists are compared by display names only, so a change of the selected tab alone does
        // not re-emit the list; the selection reaches the UI through selectedAccountTab.
        accountTabsState.doOnSubscribe {
            disposables += it
        }.map {
            it.map(AccountTabsState::forUI).uiModelErrorMap(UIError.General)
        }.distinctUntilChanged { tab ->
            tab.map { t -> t.map { tt -> tt.displayName } }
        }.subscribe(accountTabs)
        accountTabsState.doOnSubscribe {
            disposables += it
        }.map {
            it.map(AccountTabsState::shouldScroll).uiModelErrorMap(UIError.General)
        }.distinctUntilChanged().subscribe(shouldScroll)
        accountTabsState.doOnSubscribe {
            disposables += it
        }.map {
            it.map(AccountTabsState::shouldShowIndicator).uiModelErrorMap(UIError.General)
        }.distinctUntilChanged().subscribe(shouldShowIndicator)
        // Not deduplicated, so each state emission rewrites the index, replacing whatever the
        // change tracker wrote before it.
        accountTabsState.doOnSubscribe {
            disposables += it
        }.map {
            it.map(AccountTabsState::selectedKeyIndex).uiModelErrorMap(UIError.General)
        }.subscribe(selectedTabIndex)

        accountTabsState.connect().addTo(disposables)
    }

    private fun publishSelectionToUi() {
        selectedTabIndex.doOnSubscribe {
            disposables += it
        }.filter {
            // Errors pass, and of the indices only those of 0 or more do, so the -1 of an empty
            // key list never reaches selectedAccountTab.
            it.fold({ true }, { i -> i >= 0 })
        }.distinctUntilChanged().subscribe(selectedAccountTab)
        // The change tracker's approved index flows into the same processor as the state stream,
        // with data errors mapped to UI errors.
        accountSelectorChangeTrackerViewModel.selectAccountIndex.doOnSubscribe {
            disposables += it
        }.map {
            it.uiModelErrorMap(UIError.General)
        }.subscribe(selectedTabIndex)
    }

    private fun fetchDataForSelectedAccount() {
        // Resolves the selected tab's account id, using an empty string when the index is outside
        // the list or either input is an error. For each id it reads the current selected id once:
        // shouldReset is true only when an id is stored and differs, for example stored A and
        // chosen B, while stored none or stored B give false. A Left from the store completes
        // without selecting; otherwise bill months are reset, then the account is selected, and
        // the cache entry removed is the one for the chosen id.
        Flowable.combineLatest(
            accountTabs,
            selectedTabIndex,
            Either.combine2 { accountTabs: List<AccountSelectorTabItem>, index: Int -> accountTabs.getOrNull(index)?.id ?: "" }
        ).distinctUntilRightChanged().map { idEither ->
            idEither.getOrElse { "" }
        }.flatMapCompletable { selectedKey ->
            selectedAccountIdOrNothing.firstOrError().map { ei ->
                ei.map { optionKey ->
                    optionKey.fold({ false }, { id -> id != selectedKey }) to selectedKey
                }
            }.flatMapCompletable { res -> res.fold({ Completable.complete() }, { (shouldReset, key) ->
                billDataStore.resetMonths()
                // Cached details are dropped only when switching away from the currently selected account
                accountDataStore.selectAccount(key, shouldReset && accountDataStore.accountDetailsCache.remove(key))
                    .monitoredBy(loadingSpinnerViewModel)
            }) }
        }.subscribe().addTo(disposables)
    }
}

// A missing connection is reported as such when the fallback is the general error
private fun <T> Either<DataError, T>.uiModelErrorMap(fallback: UIError): Either<UIError, T> =
    fold({ error ->
        (if (error is DataError.NoInternetConnection && fallback is UIError.General) UIError.NoInternet else fallback).uiModelError
    }, { value -> value.uiModelSuccess })
