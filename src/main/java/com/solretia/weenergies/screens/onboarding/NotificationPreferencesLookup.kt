/*
 * Turns the onboarding view model's accounts data store into a plain function from an account key
 * to a Single holding either a data error or that account's preferences.
 */
package com.solretia.weenergies.screens.onboarding

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.AccountKey
import com.solretia.weenergies.models.AccountPreference
import io.reactivex.Single

/**
 * Looks up the account preferences for an account key.
 */
internal class NotificationPreferencesLookup(
    private val viewModel: OnboardingViewModel
) : (AccountKey) -> Single<Either<DataError, List<AccountPreference>>> {
    /**
     * Because the class is the function type, callers can pass an instance wherever that lambda is
     * expected; each call goes straight to the store.
     */
    override fun invoke(accountKey: AccountKey): Single<Either<DataError, List<AccountPreference>>> {
        // Passes the wrapper's inner accountKey value.
        return viewModel.accountsDataStore.getAccountPreferences(accountKey.accountKey)
    }
}
