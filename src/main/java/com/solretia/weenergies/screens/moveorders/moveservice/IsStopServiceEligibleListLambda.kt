/*
 * True only when the list is non-empty and every result is eligible; an empty list gives false.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import com.solretia.weenergies.models.StopServiceEligibleResult

internal val IsStopServiceEligibleListLambda: (List<StopServiceEligibleResult>) -> Boolean = { resultList ->
    resultList.isNotEmpty() && resultList.all { result -> result.isStopServiceEligible }
}
