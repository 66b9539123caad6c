/*
 * Takes the result of a data store write and discards it, so errors and successes are both
 * ignored.
 */
package com.solretia.weenergies.screens.outages

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError

object EnrollmentCampaignAlertResultIgnorer : (Either<DataError, Unit>) -> Unit {

    override fun invoke(result: Either<DataError, Unit>) {
    }

}
