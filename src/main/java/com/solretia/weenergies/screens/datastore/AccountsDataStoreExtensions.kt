/*
 * Extends the accounts data store with reactive helpers for the selected account and for the
 * first, or primary, account. The selection lives in selectedAccountId: selectAccount and
 * broadcastSelectedAccount push into it, and selectedAccount, selectedAccountKey,
 * selectedAccountPreferences and isSelectedAccountRestricted start fresh store lookups each time
 * it emits. The primary-account helpers chain from getAccountKeys through the key string to
 * account and preference lookups. Results are carried as Either<DataError, …> values throughout.
 */
package com.solretia.weenergies.screens.datastore

import arrow.core.Either
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.dataModelError
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.datastore.flatMapMaybe
import com.solretia.weenergies.datastore.flatMapSingle
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.AccountKey
import com.solretia.weenergies.models.AccountPreference
import com.solretia.weenergies.models.Customer
import com.solretia.weenergies.models.MeterType
import com.solretia.weenergies.models.NotificationType
import com.solretia.weenergies.models.PatchAccountPreferencesRequest
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.combine2
import com.solretia.weenergies.utils.flatMapList
import com.solretia.weenergies.utils.liftList
import com.solretia.weenergies.utils.monitoredBy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * The account is loaded first, so nothing is selected if getAccount fails as a stream. A Left
 * result still selects the id but skips cache clearing.
 */
fun AccountsDataStore.selectAccount(
    accountId: String,
    deleteCurrentEntry: Boolean
): Completable =
    this.getAccount(accountId)
        .doOnSuccess { either ->
            when (either) {
                is Either.Left -> Unit
                is Either.Right -> {
                    if (deleteCurrentEntry) {
                        // Clearing runs before the id is emitted below, so subscribers triggered
                        // by the new selection find the cache already cleared.
                        clearAllCacheEntriesThatMatchAccountKey(either.b.id)
                    }
                }
            }
        }
        .doOnSuccess {
            this.selectedAccountId.onNext(accountId.dataModelSuccess)
        }
        .ignoreElement()

/**
 * Takes the subject's value and pushes it back, so every subscriber of selectedAccountId runs its
 * lookups again.
 */
fun AccountsDataStore.broadcastSelectedAccount(): Completable =
    selectedAccountId.firstOrError()
        .doOnSuccess { selectedAccountId.onNext(it) }
        .flatMapCompletable { Completable.complete() }

/**
 * Only the first selected id is read, so changing the selection later does not redirect a patch
 * that is already under way.
 */
fun AccountsDataStore.patchSelectedAccountPreferences(
    items: List<PatchAccountPreferencesRequest.ModifyPreferenceDto>
): Single<Either<DataError, Unit>> =
    selectedAccountId. firstOrError().flatMap { it.flatMapSingle { accountId ->
            patchAccountPreferences(accountId, items) }
        }

/**
 * A null isPrimary keeps the account's current flag, but isPaperFree is passed on as given, null
 * included. Example: isPrimary = null on a primary account sends true.
 */
fun AccountsDataStore.setCurrentAccountAttributes(
    isPrimary: Boolean? = null,
    isPaperFree: Boolean?
): Single<Either<DataError, Unit>> =
    selectedAccount().firstOrError().flatMap { it.flatMapSingle { account ->
        setPrimaryAndPaperFree(account.id, isPrimary ?: account.isPrimary, isPaperFree) } }

fun AccountsDataStore.getPrimaryAccountKey(): Maybe<Either<DataError, AccountKey>> =
    getAccountKeys().flatMapMaybe {
        it.flatMapMaybe { accounts ->
            // Emits the first key of the list as soon as any key is marked primary
            if (accounts.any { it.isPrimary }) {
                Maybe.just<Either<DataError, AccountKey>>(accounts.first().dataModelSuccess)
            } else {
                // With no primary key the Maybe completes empty, so callers get no emission rather
                // than a Left.
                Maybe.empty()
            }
        }
    }

/**
 * Returns the first key whether or not it is primary. An empty list completes without a value
 * instead of giving an error.
 */
fun AccountsDataStore.getPrimaryAccountKeyOrFirst(): Maybe<Either<DataError, AccountKey>> =
    getAccountKeys().flatMapMaybe {
        it.flatMapMaybe { accounts ->
            if (accounts.isNotEmpty()) {
                Maybe.just<Either<DataError, AccountKey>>(accounts.first().dataModelSuccess)
            } else {
                Maybe.empty()
            }
        }
    }

fun AccountsDataStore.getPrimaryAccountKeyString(): Maybe<Either<DataError, String>> =
    getPrimaryAccountKeyOrFirst().map { it.map { it.accountKey } }

fun AccountsDataStore.getPrimaryAccount(): Single<Either<DataError, Account>> =
    getPrimaryAccountKeyString().flatMapSingle { it.flatMapSingle { getAccount(it) } }

/**
 * Emits one item per preference. If no key is found, the result is an empty Flowable.
 */
fun AccountsDataStore.getPrimaryAccountPreferences(): Flowable<Either<DataError, AccountPreference>> =
    getPrimaryAccountKeyString().flatMap { it.flatMapMaybe { getAccountPreferences(it).toMaybe() } }
        .flatMapPublisher { Flowable.fromIterable (it.liftList()) }

/**
 * defaultIfEmpty turns a missing key into a NoResult Left, so flatMapSingle does not fail on an
 * empty source.
 */
fun AccountsDataStore.getPrimaryAccountPreferenceList(): Single<Either<DataError, List<AccountPreference>>> =
    getPrimaryAccountKeyString().defaultIfEmpty(DataError.NoResult.dataModelError)
        .flatMapSingle { it.flatMapSingle { getAccountPreferences(it) } }

fun AccountsDataStore.getPrimaryAccountMeterType(): Single<Either<DataError, MeterType>> =
    getPrimaryAccountPreferenceList().map { it.map {
        // Any preference of type SCHEDULED_USAGE_SUMMARY means SMART. An empty list gives
        // TRADITIONAL.
        if (it.any { it.type == NotificationType.SCHEDULED_USAGE_SUMMARY }) MeterType.SMART else MeterType.TRADITIONAL } }

/**
 * switchMapSingle drops a pending preference request when a new account arrives, so only the
 * latest selection's preferences are emitted.
 */
fun AccountsDataStore.selectedAccountPreferences(
    loadingSpinnerViewModel: LoadingSpinnerViewModel? = null
): Flowable<Either<DataError, List<AccountPreference>>> =
    selectedAccount(loadingSpinnerViewModel).switchMapSingle { it.flatMapSingle { getAccountPreferences(it.id) }
            .monitoredBy(loadingSpinnerViewModel)
    }

fun AccountsDataStore.selectedAccount(
    loadingSpinnerViewModel: LoadingSpinnerViewModel? = null
): Flowable<Either<DataError, Account>> = selectedAccountId
    .switchMap {
        // A Left id is forwarded as a Left account without calling the store. A Right id is looked
        // up, and switchMap cancels that lookup if another id arrives first.
        when (it) {
            is Either.Right -> Flowable.just(it.b).flatMapSingle { getAccount(it) }
            is Either.Left -> Flowable.just<Either<DataError, Account>>(Either.left(it.a))
        }
    }
    .monitoredBy(loadingSpinnerViewModel)

fun AccountsDataStore.selectedAccountKey(
    loadingSpinnerViewModel: LoadingSpinnerViewModel? = null
): Flowable<Either<DataError, AccountKey>> = selectedAccountId
    .switchMap {
        // Example: id "A" with keys [B, C] maps to Right(null), which the filter below drops, so
        // that selection emits nothing.
        when (it) {
            is Either.Right -> Flowable.just(it.b).flatMapSingle { key ->
                getAccountKeys().map { it.map { accounts -> accounts.firstOrNull { it.accountKey == key } } }
            }
            is Either.Left -> Flowable.just<Either<DataError, AccountKey?>>(Either.left(it.a))
        }
    }
    // Keep errors and successes whose key was found
    .filter { it.isLeft() || it.exists { it != null } }
    .monitoredBy(loadingSpinnerViewModel)
    .cast(Either::class.java) as Flowable<Either<DataError, AccountKey>>

fun AccountsDataStore.isSelectedAccountRestricted(
    loadingSpinnerViewModel: LoadingSpinnerViewModel? = null
): Flowable<Either<DataError, Boolean>> = selectedAccountId
    .switchMapSingle { it.flatMapSingle { isAccountRestricted(it, loadingSpinnerViewModel) } }
    .monitoredBy(loadingSpinnerViewModel)

/**
 * zip waits for both the account and the customer lookups. Example: an account with customerId 7
 * and a matching customer whose isRestrictedAccess is false gives false.
 */
fun AccountsDataStore.isAccountRestricted(
    accountId: String,
    loadingSpinnerViewModel: LoadingSpinnerViewModel? = null
): Single<Either<DataError, Boolean>> = Single.zip(
    getAccount(accountId),
    getCustomers(),
    Either.combine2 { account: Account, customers: List<Customer> ->
        // An account without a matching customer counts as restricted
        customers.firstOrNull { it.customerId == account.customerId }?.isRestrictedAccess ?: true
    }
).monitoredBy(loadingSpinnerViewModel)

/**
 * Gathers the contracts of customers without restricted access and loads one account per contract
 * accountKey. No customers means no lookups.
 */
fun AccountsDataStore.getUnrestrictedAccounts(): Single<Either<DataError, List<Account>>> =
    getCustomers().map { it.map { it.filterNot { it.isRestrictedAccess }.flatMap { it.contracts } } }
        .flatMapList { getAccount(it.accountKey) }

/**
 * The parameter is compared with each contract's accountKey. The first customer with a match is
 * returned, or null when none matches.
 */
fun AccountsDataStore.getCustomer(accountId: String): Single<Either<DataError, Customer?>> =
    getCustomers().map { it.map { it.find { it.contracts.any { it.accountKey == accountId } } } }
