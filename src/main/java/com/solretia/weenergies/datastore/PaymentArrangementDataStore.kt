/*
 * Contract for a payment arrangement plan: check the feature flag, load details, calculate a
 * schedule from a down payment and an installment amount, then enroll. The default methods
 * calculate and confirm chain these steps. confirm passes the calculation's paymentSchedule to
 * enrollInPlan and turns a null schedule into an empty list.
 */
package com.solretia.weenergies.datastore

import arrow.core.Either

import com.solretia.weenergies.models.PaymentArrangementCalculation
import com.solretia.weenergies.models.PaymentArrangementDetails
import com.solretia.weenergies.models.PaymentCalculationInstallment

import io.reactivex.Single

interface PaymentArrangementDataStore {
    // Plan details
    fun isFeatureEnabled(): Single<Either<DataError, Boolean>>

    fun getDetails(accountId: String): Single<Either<DataError, PaymentArrangementDetails>>

    fun calculatePlanDetails(
        accountId: String,
        downPayment: Double,
        installmentAmount: Double
    ): Single<Either<DataError, PaymentArrangementCalculation>>

    fun enrollInPlan(
        accountId: String,
        details: List<PaymentCalculationInstallment>
    ): Single<Either<DataError, Unit>>

    /**
     * Default alias of calculatePlanDetails with identical arguments, so an implementation only
     * needs to supply calculatePlanDetails.
     */
    fun calculate(accountId: String, downPayment: Double, installmentAmount: Double) =
        calculatePlanDetails(accountId, downPayment, installmentAmount)

    /**
     * Enrolls in the plan of a calculation made with [calculate].
     */
    fun confirm(accountId: String, calculation: PaymentArrangementCalculation) =
        enrollInPlan(accountId, calculation.paymentSchedule.orEmpty())
}
