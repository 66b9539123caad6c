package com.solretia.weenergies.screens.paymentarrangements

// Number of installments needed to cover the total at the given amount per installment.
internal class RecalculateInstallmentCountAmountFunction(private val amount: Double) : (Double) -> Int {
    /**
     * Rounds up, so a partial last installment still counts: 250.0 at 100.0 gives 3.
     */
    override fun invoke(total: Double): Int = kotlin.math.ceil((total / amount)).toInt()
}
