/*
 * Decides, as a UI result, whether an outage counts as visible, based on the outcome of an outage
 * lookup.
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.Outage
import com.solretia.weenergies.models.RecentlyReportedOutage
import com.solretia.weenergies.models.ReportedOutage
import com.solretia.weenergies.models.ResolvedExternallyReportedOutage
import com.solretia.weenergies.models.ResolvedUserReportedOutage

internal object OutageVisibleMapper : (Either<DataError, Outage>) -> Either<UIError, Boolean> {
    override fun invoke(
        it: Either<DataError, Outage>
    ): Either<UIError, Boolean> {
        return it.fold(
            {
                // A lost connection becomes UIError.NoInternet, and any other DataError becomes
                // UIError.General, wrapped by uiModelError.
                val e = when (it) {
                    is DataError.NoInternetConnection -> UIError.NoInternet
                    else -> UIError.General
                }
                e.uiModelError
            },
            {
                (it is ReportedOutage
                        && it !is ResolvedExternallyReportedOutage
                        && it !is ResolvedUserReportedOutage
                        || it is RecentlyReportedOutage
                        ).uiModelSuccess
            }
        )
    }
}
