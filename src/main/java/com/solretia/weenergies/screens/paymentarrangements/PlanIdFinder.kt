/*
 * Returns the first arrangement with the given id, and an empty list or no match gives null.
 */
package com.solretia.weenergies.screens.paymentarrangements

import com.solretia.weenergies.models.DefaultPayArrangement

internal class PlanIdFinder(

  private val id: Int

) : (List<DefaultPayArrangement>) -> DefaultPayArrangement? {

  override fun invoke(planList: List<DefaultPayArrangement>) =

    planList.firstOrNull { it.id == id }
}
