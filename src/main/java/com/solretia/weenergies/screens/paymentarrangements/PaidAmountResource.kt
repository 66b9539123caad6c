/*
 * Sums the amounts of the given installments, rounds the total to whole cents and formats it with
 * toInverseAmountResource. An empty list formats 0.0.
 */
package com.solretia.weenergies.screens.paymentarrangements

import com.solretia.weenergies.models.PayArrangementDetailsModel
import com.solretia.weenergies.uimodels.toInverseAmountResource
import com.solretia.weenergies.utils.StringResource
import kotlin.math.roundToInt

internal object PaidAmountResource :
    (List<PayArrangementDetailsModel.Installment>) -> StringResource by { it: List<PayArrangementDetailsModel.Installment> ->
        // Sum rounded to whole cents
        it.fold(0.0) { acc: Double, installment: PayArrangementDetailsModel.Installment -> acc.plus(installment.amount) }.times(100).roundToInt().div(100.0).toInverseAmountResource
    }
