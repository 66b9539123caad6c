/*
 * Packs a down payment and its minimum and maximum into a Triple, in the order
 * DownPaymentErrorMapper destructures.
 */
package com.solretia.weenergies.screens.paymentarrangements

class DownPaymentRangeFactory : (Double, Double, Double) -> Triple<Double, Double, Double> {
    override fun invoke(downPayment: Double, minimumDownPayment: Double, maximumDownPayment: Double) = Triple(downPayment, minimumDownPayment, maximumDownPayment)
}
