/*
 * Turns a loaded account preference into its notification contacts. A DataError passes through
 * unchanged. A missing preference or null contacts becomes an empty list through the Option and
 * preference mappers.
 */
package com.solretia.weenergies.screens.makepayment

import arrow.core.Either
import arrow.core.Option
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.AccountPreference
import com.solretia.weenergies.models.NotificationContact

internal object EnabledNotificationContactsMapper :
    (Either<DataError, Option<AccountPreference>>) -> Either<DataError, List<NotificationContact>> {
    override fun invoke(it: Either<DataError, Option<AccountPreference>>) =
        it.map(EnabledNotificationContactsOptionMapper)
}
