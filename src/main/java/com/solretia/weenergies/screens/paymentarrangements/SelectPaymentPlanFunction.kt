/*
 * Packs the three plan parameters into a Triple, keeping their argument order for
 * SelectPaymentPlanCalculationFunction.
 */
package com.solretia.weenergies.screens.paymentarrangements

internal object SelectPaymentPlanFunction : (String, Double, Double) -> Triple<String, Double, Double> {
    override fun invoke(stru: String, arre: Double, tigaBalance: Double): Triple<String, Double, Double> =
        Triple(stru, arre, tigaBalance)
}
