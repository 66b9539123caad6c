/*
 * Wraps the given boolean unchanged in a successful data result and never produces a DataError.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.getDataModelSuccess

internal object TaxIdOrSsnFlag :
            (Boolean) -> Either<DataError, Boolean> by {
            getDataModelSuccess(it)
        }
