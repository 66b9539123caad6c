/*
 * Turns a loaded integer into a StringResource via DescriptionSetupIntToStringResource, acting
 * only on the success side of the Either.
 */
package com.solretia.weenergies.screens.onboarding.addaccount

import arrow.core.Either

import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.utils.StringResource

object DescriptionSetupMessageMapper :
    (Either<DataError, Int>) -> Either<DataError, StringResource> {
    override fun invoke(input: Either<DataError, Int>): Either<DataError, StringResource> {
        // A Left DataError passes through unchanged.
        return input.map(DescriptionSetupIntToStringResource)
    }
}
