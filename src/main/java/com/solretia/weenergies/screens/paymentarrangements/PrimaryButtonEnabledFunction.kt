/*
 * Reports whether an amount and count pair appears in a table of default payment arrangements.
 */
package com.solretia.weenergies.screens.paymentarrangements

import com.solretia.weenergies.models.DefaultPayArrangement

internal object PrimaryButtonEnabledFunction : (Double, Int, List<DefaultPayArrangement>) -> Boolean {
    override fun invoke(amount: Double, count: Int, table: List<DefaultPayArrangement>): Boolean {
        var result = false
        if (table.isNotEmpty()) {
            for (iter in table) {
                // Both fields must match exactly, with Double equality, so 50.0 with count 3 needs
                // an entry of 50.0 and 3; an empty table gives false.
                if (iter.amount == amount && iter.count == count) result = true
            }
        }
        return result
    }
}
