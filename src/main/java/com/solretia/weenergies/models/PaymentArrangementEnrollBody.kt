/*
 * Nests the installment list as EnrollPayArrangementDTO.PaymentInstallments when Gson serializes
 * it.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

data class PaymentArrangementEnrollBody(@SerializedName("EnrollPayArrangementDTO") val content: PaymentArrangementEnrollContent) {
    /**
     * Lets callers pass the installments directly; the wrapper content object is built here.
     */
    constructor(paymentInstallments: List<PaymentCalculationInstallment>) : this(PaymentArrangementEnrollContent(paymentInstallments))

    data class PaymentArrangementEnrollContent(@SerializedName("PaymentInstallments") val paymentInstallments: List<PaymentCalculationInstallment>)
}
