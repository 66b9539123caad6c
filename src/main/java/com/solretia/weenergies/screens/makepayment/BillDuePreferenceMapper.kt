/*
 * Runs the bill-due preference lookup on a successful preference list, turning it into an optional
 * preference. A data error is left untouched.
 */
package com.solretia.weenergies.screens.makepayment

import arrow.core.Either
import arrow.core.Option
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.AccountPreference

internal object BillDuePreferenceMapper :
    Function1<Either<DataError, List<AccountPreference>>, Either<DataError, Option<AccountPreference>>>{
    override fun invoke(it: Either<DataError, List<AccountPreference>>): Either<DataError, Option<AccountPreference>> {
        return it.map(BillDuePreferenceFilter)
    }

}
