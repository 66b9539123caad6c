/*
 * Wraps a bill data store with selection state for a UI: which bill index is selected and how many
 * months of history to request. Bill loading is delegated, and the two processors hold state that
 * observers read as Either streams. A change of selected account resets the bill index to 0. The
 * month count starts at the storm-mode or default value, is raised to the maximum on request, and
 * is restored on reset.
 */
package com.solretia.weenergies.datastore.impl

import androidx.lifecycle.LifecycleObserver
import arrow.core.Either
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.BillDataStore
import com.solretia.weenergies.datastore.BillsDataStoreWithSelection
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.MAX_MONTHS_HISTORY
import com.solretia.weenergies.datastore.STORM_MODE_MONTHS_HISTORY
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.screens.datastore.broadcastSelectedAccount
import com.solretia.weenergies.service.RemoteConfigService
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.FlowableProcessor

class BillsDataStoreWithSelectionImpl(
    override val accountDataStore: AccountsDataStore,
    private val billDataStore: BillDataStore,
    private val remoteConfig: RemoteConfigService
) : BillDataStore by billDataStore, BillsDataStoreWithSelection, LifecycleObserver {

    override fun broadcastSelectedAccount(): Completable = accountDataStore.broadcastSelectedAccount()

    /**
     * Starts at index 0 so new subscribers get a value at once, and serialization lets onNext be
     * called from different threads.
     */
    private val _selectedBillIndex: FlowableProcessor<Either<DataError, Int>> =
        BehaviorProcessor.createDefault(0.dataModelSuccess).toSerialized()

    /**
     * Selecting the index already shown emits nothing new.
     */
    override val selectedBillIndex: Flowable<Either<DataError, Int>> = _selectedBillIndex.distinctUntilChanged()

    private val disposables = CompositeDisposable()

    /**
     * This block must stay below _selectedBillIndex, because selectBill would otherwise hit an
     * uninitialized processor if the account stream emits during subscribe.
     */
    init {
        // Reset Selected Bill index on Accounts change
        disposables.add(accountDataStore.selectedAccountId.subscribe {
            selectBill(0)
        })
    }

    override fun selectBill(index: Int) {
        _selectedBillIndex.onNext(index.dataModelSuccess)
    }

    /**
     * The getter builds a new Flowable on every access, and repeated loadMoreMonths calls that
     * push MAX_MONTHS_HISTORY again are dropped.
     */
    override val billMonthsNumberLoadPreference: Flowable<Either<DataError, Long>>
        get() = selectedMonthsLoadPreference.map { it.dataModelSuccess }.distinctUntilChanged()

    /**
     * Storm mode is read once here, at construction.
     */
    private val selectedMonthsLoadPreference: BehaviorProcessor<Long> =
        BehaviorProcessor.createDefault(if (remoteConfig.isStormModeEnabled) STORM_MODE_MONTHS_HISTORY else DEFAULT_MONTHS_TO_LOAD)

    override fun clearBillsCache() = billDataStore.clearBillsCache()

    override fun loadMoreMonths() = selectedMonthsLoadPreference.onNext(MAX_MONTHS_HISTORY)

    /**
     * Remote config is read again here, so the reset value can differ from the construction-time
     * default.
     */
    override fun resetMonths() = selectedMonthsLoadPreference.onNext(if (remoteConfig.isStormModeEnabled) STORM_MODE_MONTHS_HISTORY else DEFAULT_MONTHS_TO_LOAD)
}
