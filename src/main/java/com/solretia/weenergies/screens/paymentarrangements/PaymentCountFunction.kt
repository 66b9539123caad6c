/*
 * Passes the installment count through unchanged, ignoring both Unit arguments.
 */
package com.solretia.weenergies.screens.paymentarrangements

internal object PaymentCountFunction : (Int, Unit, Unit) -> Int {
    override fun invoke(installmentCount: Int, text: Unit, key: Unit): Int = installmentCount
}
