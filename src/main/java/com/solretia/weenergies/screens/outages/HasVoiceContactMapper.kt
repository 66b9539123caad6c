/*
 * Turns a data result holding account preferences into a data result telling whether a voice
 * outage contact exists, and leaves any DataError unchanged.
 */
package com.solretia.weenergies.screens.outages

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.AccountPreference

internal object HasVoiceContactMapper : (Either<DataError, List<AccountPreference>>) -> Either<DataError, Boolean> {
    override fun invoke(it: Either<DataError, List<AccountPreference>>): Either<DataError, Boolean> =
        it.map(HasVoiceContactPreference)
}
