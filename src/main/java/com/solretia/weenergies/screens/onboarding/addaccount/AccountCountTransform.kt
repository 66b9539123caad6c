/*
 * Turns a successful account-key list into its count through AccountCountMapper, leaving any
 * DataError on the Left side unchanged.
 */
package com.solretia.weenergies.screens.onboarding.addaccount

import arrow.core.Either

import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.AccountKey

private object AccountCountTransform : (Either<DataError, List<AccountKey>>) -> Either<DataError, Int> {

    override fun invoke(profiles: Either<DataError, List<AccountKey>>) = profiles.map(AccountCountMapper)
}
