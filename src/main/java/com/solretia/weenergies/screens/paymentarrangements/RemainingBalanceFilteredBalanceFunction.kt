/*
 * Returns the balance resource unchanged and discards the Unit second argument.
 */
package com.solretia.weenergies.screens.paymentarrangements

import com.solretia.weenergies.utils.StringResource

internal object RemainingBalanceFilteredBalanceFunction : (StringResource, Unit) -> StringResource {
    override fun invoke(balance: StringResource, empty: Unit): StringResource = balance
}
