/*
 * Applies VoiceContactMethodFilter inside a data-layer result, so a successful list keeps phone or
 * SMS-capable methods while a DataError passes through unchanged.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.ContactMethod

internal object VoiceContactMethodsMapper : (Either<DataError, List<ContactMethod>>) -> Either<DataError, List<ContactMethod>> {
    override fun invoke(it: Either<DataError, List<ContactMethod>>): Either<DataError, List<ContactMethod>> {
        return it.map(VoiceContactMethodFilter)
    }
}
