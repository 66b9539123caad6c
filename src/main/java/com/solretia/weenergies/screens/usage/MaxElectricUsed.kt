/*
 * Returns the highest electric usage among the bills as a Float. A null usage counts as 0, and an
 * empty list gives 0f.
 */
package com.solretia.weenergies.screens.usage

import com.solretia.weenergies.models.Bill
import kotlin.comparisons.maxOf

internal object MaxElectricUsed: (List<Bill>) -> Float {
    override operator fun invoke(bills: List<Bill>) = bills.maxOfOrNull { maxOf(it.electricUsed?.toDouble() ?: 0.0) }?.toFloat() ?: 0f
}
