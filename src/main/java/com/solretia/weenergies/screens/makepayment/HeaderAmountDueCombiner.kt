/*
 * Adds extra to base only when include is true, e.g. 100.0 and 25.0 give 125.0, or 100.0 when
 * include is false.
 */
package com.solretia.weenergies.screens.makepayment

internal object HeaderAmountDueCombiner : (Double, Double, Boolean) -> Double {
    override fun invoke(
        base: Double,
        extra: Double,
        include: Boolean
    ): Double =
        base + if (include) extra else 0.0
}
