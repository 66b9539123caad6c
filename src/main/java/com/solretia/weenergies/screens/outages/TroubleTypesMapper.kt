/*
 * Builds the list of hazard codes from the selected hazard flags, always returned as a data
 * success.
 */
package com.solretia.weenergies.screens.outages

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.getDataModelSuccess
import com.solretia.weenergies.uimodels.Hazard

internal object TroubleTypesMapper : (Triple<Boolean, Boolean, Boolean>) -> Either<DataError, List<String>> {
    override fun invoke(triple: Triple<Boolean, Boolean, Boolean>): Either<DataError, List<String>> {
        // Only the first two flags are read, and the third component is ignored.
        val (ft, dw) = triple
        val list = mutableListOf<String?>()
        if (ft) list.add(Hazard.FALLEN_TREE.code)
        if (dw) list.add(Hazard.DOWNED_WIRE.code)
        // The order is fixed, fallen tree before downed wire. filterNotNull drops any null code,
        // so (true, false, x) gives a single FALLEN_TREE code.
        return getDataModelSuccess(list.filterNotNull())
    }
}
