/*
 * Maps a successful Account result to its hasElectricService flag, leaving any DataError on the
 * Left untouched.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.Account

internal object ElectricServiceMapper: (Either<DataError, Account>) -> Either<DataError, Boolean> {
    override fun invoke(it: Either<DataError, Account>) = it.map(ElectricServiceSelector)
}
