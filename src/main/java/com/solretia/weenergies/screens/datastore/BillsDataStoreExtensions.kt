/*
 * Extension helpers on BillsDataStoreWithSelection expose reactive streams for the selected
 * account, its bills and its dollar usage threshold. Each stream joins the selected account or
 * account id with other inputs through combineLatest. It then switches to a fresh bill or
 * preference load whenever an input changes, so a newer load replaces an older one. Values and
 * errors travel as Either, merged by the combine helpers, and an optional LoadingSpinnerViewModel
 * is passed down to the loads through monitoredBy.
 */
package com.solretia.weenergies.screens.datastore

import arrow.core.Either
import com.solretia.weenergies.datastore.BillsDataStoreWithSelection
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.PushDataStore
import com.solretia.weenergies.datastore.flatMapFlowable
import com.solretia.weenergies.datastore.flatMapSingle
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.AccountPreference
import com.solretia.weenergies.models.ContactMethod
import com.solretia.weenergies.models.NotificationChannel
import com.solretia.weenergies.models.NotificationType
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.combine2
import com.solretia.weenergies.utils.combine3
import com.solretia.weenergies.utils.monitoredBy
import com.solretia.weenergies.utils.v
import io.reactivex.Flowable

val BillsDataStoreWithSelection.selectedAccountId: Flowable<Either<DataError, String>>
	get() = accountDataStore.getSelectedAccountId()

/**
 * The property getter and both functions would all compile to a static getSelectedAccountId taking
 * the store, so JvmName gives each a distinct JVM name; all return the same stream.
 */
@JvmName("selectedAccountIdOf") fun getSelectedAccountId(store: BillsDataStoreWithSelection) = store.selectedAccountId
@JvmName("selectedAccountIdFun") fun BillsDataStoreWithSelection.getSelectedAccountId() = selectedAccountId

fun BillsDataStoreWithSelection.selectedAccount(loadingSpinnerViewModel: LoadingSpinnerViewModel? = null) =
	accountDataStore.selectedAccount(loadingSpinnerViewModel)

fun BillsDataStoreWithSelection.selectedAccountBill(loadingSpinnerViewModel: LoadingSpinnerViewModel? = null) =
	selectedAccountIndexedBill(loadingSpinnerViewModel).map { it.map { it.second } }

/**
 * Emits the selected bill index paired with that bill. switchMapSingle drops a pending bill load
 * when the index, account or month count changes.
 */
fun BillsDataStoreWithSelection.selectedAccountIndexedBill(loadingSpinnerViewModel: LoadingSpinnerViewModel? = null) =
	Flowable.combineLatest(
		selectedBillIndex,
		selectedAccount(loadingSpinnerViewModel),
		billMonthsNumberLoadPreference,
		Either.combine3 { billIndex: Int, account: Account, months: Long -> v(billIndex, account, months) }
	)
		.switchMapSingle {
			// getOrNull yields null for an index outside the list; for example, index 5 with three
			// bills emits 5 paired with null.
			it.flatMapSingle { (billIndex, account, months) ->
				getBills(account, months, loadingSpinnerViewModel)
					.map { it.map { bills -> billIndex to bills.getOrNull(billIndex) } }
			}
		}

/**
 * Emits the whole bill list for the selected account, reloaded whenever the account or the month
 * count changes.
 */
fun BillsDataStoreWithSelection.accountBills(loadingSpinnerViewModel: LoadingSpinnerViewModel? = null) =
	Flowable.combineLatest(
		selectedAccount(loadingSpinnerViewModel),
		billMonthsNumberLoadPreference,
		Either.combine2 { account: Account, months: Long -> v(account, months) }
	)
		.switchMapSingle {
			it.flatMapSingle { (account, months) ->
				getBills(account, months, loadingSpinnerViewModel)
			}
		}

/**
 * Emits the selected account's usage-threshold dollar amount, or null when there is no such
 * preference, no qualifying contact or no input value.
 */
fun BillsDataStoreWithSelection.dollarLimit(
	pushDataStore: PushDataStore,
	loadingSpinnerViewModel: LoadingSpinnerViewModel? = null
) = Flowable.combineLatest(
	selectedAccountId
		.switchMap {
			// A new preferences load starts for every selected account id emitted and replaces the
			// previous one, so an earlier account's late answer is dropped.
			it.flatMapFlowable { accountId ->
				accountDataStore.getAccountPreferences(accountId)
					.toFlowable()
			}
		}
		.map { it.map { preferences -> preferences.find { it.type == NotificationType.USAGE_THRESHOLD_DOLLAR_AMOUNT } } }
		.monitoredBy(loadingSpinnerViewModel),
	pushDataStore.syncTokenWithContactMethod().toFlowable(),
	Either.combine2 { accountPreference: AccountPreference?, pushTokenContact: ContactMethod ->
		// The limit counts only if some contact is not a push contact or is this device's push token
		accountPreference?.contacts?.firstOrNull {
			(it.channel != NotificationChannel.PUSH) || (it.contactText == pushTokenContact.contactInfo)
		}
			?.let { accountPreference?.inputs?.value?.toDouble() }
	}
)

/**
 * Forwards the account's id and electric and gas service flags to the store's own getBills, then
 * ties the load to the optional spinner.
 */
private fun BillsDataStoreWithSelection.getBills(
	account: Account,
	months: Long = 13,
	loadingSpinnerViewModel: LoadingSpinnerViewModel? = null
) = getBills(account.id, account.hasElectricService, account.hasGasService, months).monitoredBy(loadingSpinnerViewModel)
