/*
 * Combines the latest four values into a UI success list of hazard items, pairing each input
 * position with a fixed hazard and its selected flag.
 */
package com.solretia.weenergies.screens.outages

import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.uimodels.Hazard
import io.reactivex.functions.Function4

class ReportOutageViewModelCombineLatestHazards<T1 : Any, T2 : Any, T3 : Any, T4 : Any, R : Any> :
  Function4<T1, T2, T3, T4, R> {
  override fun apply(
    t1: T1,
    t2: T2,
    t3: T3,
    t4: T4
  ): R {
    // The order is fixed: t1 is FALLEN_TREE, t2 DOWNED_WIRE, t3 LOUD_NOISE and t4 NONE. An input
    // that is not a Boolean makes its cast throw ClassCastException.
    return listOf(
      ReportOutageViewModel.UIHazardItem(Hazard.FALLEN_TREE, t1 as Boolean),
      ReportOutageViewModel.UIHazardItem(Hazard.DOWNED_WIRE, t2 as Boolean),
      ReportOutageViewModel.UIHazardItem(Hazard.LOUD_NOISE, t3 as Boolean),
      ReportOutageViewModel.UIHazardItem(Hazard.NONE, t4 as Boolean)
    ).uiModelSuccess as R
  }
}
