/*
 * Decides whether a contextual card should be active, emitting one Either of DataError or Boolean,
 * based on the selected account and its preferences from the accounts store. The preference stream
 * and the zipped account-with-preferences stream are built lazily on first use and replayed, so
 * later calls reuse the latest value. Each check takes only the first emission.
 */
package com.solretia.weenergies.datastore.impl

import arrow.core.Either
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.AccountPreference
import com.solretia.weenergies.models.BillFormatOptions
import com.solretia.weenergies.models.ContextualCard
import com.solretia.weenergies.models.GeneralAlertCard
import com.solretia.weenergies.models.NotificationType
import com.solretia.weenergies.models.OutageAlertCard
import com.solretia.weenergies.models.PaperFreeBillingCard
import com.solretia.weenergies.models.UsageAlertCard
import com.solretia.weenergies.screens.datastore.selectedAccount
import com.solretia.weenergies.screens.datastore.selectedAccountPreferences
import com.solretia.weenergies.utils.combine2
import io.reactivex.Flowable
import io.reactivex.Single

internal class ContextualCardActiveStateImpl constructor(private val accountsDataStore: AccountsDataStore) : (ContextualCard) -> Single<Either<DataError, Boolean>> {

    private val selectedAccount = accountsDataStore.selectedAccount()

    private val selectedAccountPreferences by lazy {
        // replay(1).autoConnect() subscribes upstream on the first subscriber and hands the last
        // preference list to each later subscriber.
        accountsDataStore.selectedAccountPreferences().replay(1).autoConnect()
    }

    private val selectedAccountPair by lazy {
        // zip pairs the nth account emission with the nth preference emission, and combine2 merges
        // their two Eithers into one Either of a pair.
        Flowable.zip(selectedAccount,
                selectedAccountPreferences,
                Either.combine2 { account: Account, accountPreference: List<AccountPreference> -> account to accountPreference })
                .replay(1)
                .autoConnect()
    }

    override fun invoke(card: ContextualCard): Single<Either<DataError, Boolean>> {
        // Yields true when no preference matches the predicate; a Left from the store is passed on
        // unchanged by map.
        val noNotificationsWhere = { predicate: (AccountPreference) -> Boolean ->
            selectedAccountPreferences
                    .map { either -> either.map { accountPreferences -> accountPreferences.notificationCount(predicate) == 0 } }
                    .firstOrError()
        }
        val isBillSelectionWeb = {
            selectedAccount
                    .map { either -> either.map { account -> BillFormatOptions.NORMAL == account.billFormatOption } }
                    .firstOrError()
        }
        val isOutageNotificationVisible =
                selectedAccountPair.map { either ->
                    either.map {
                        val account = it.first
                        val accountPreference = it.second
                        // A gas-only account always gives false; any other account gives true only
                        // if it has zero OUTAGE_ALERT preferences.
                        !account.isGasOnly && accountPreference.notificationCount { preference -> preference.type == NotificationType.OUTAGE_ALERT } == 0
                    }
                }.firstOrError()

        // A when used as an expression must cover every ContextualCard case. The always-true
        // predicate for GeneralAlertCard counts every preference, so that card is active only when
        // there are none.
        return when (card) {
            is PaperFreeBillingCard -> isBillSelectionWeb()
            is OutageAlertCard -> isOutageNotificationVisible
            is UsageAlertCard -> noNotificationsWhere { accountPreference -> accountPreference.type == NotificationType.USAGE_THRESHOLD_DOLLAR_AMOUNT }
            is GeneralAlertCard -> noNotificationsWhere { true }
        }
    }
}
