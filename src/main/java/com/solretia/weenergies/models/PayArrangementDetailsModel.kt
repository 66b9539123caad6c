/*
 * Holds the server's payment arrangement data, filled in by Gson from JSON keys named in each
 * SerializedName annotation. Scalar fields cover eligibility, enrollment, limits, amounts and
 * dates. Fields annotated with JsonPath take slash-separated paths, each pointing to a list nested
 * inside a wrapper object. The most recent arrangement is reached through recentInfo, and its
 * installments sit one level further down. The two enums turn one-letter status codes into
 * constants.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName
import com.solretia.weenergies.utils.JsonPath
import org.threeten.bp.LocalDate

/**
 * The nullable types mark the values this model treats as possibly absent, such as
 * currentAmountDue, paidAmount, recentInfo and the three path-mapped lists.
 */
data class PayArrangementDetailsModel(
    @SerializedName("IsEligibleForPayArrangement")
    val isEligible: Boolean,

    @SerializedName("WinterProtectionPlanMessageEnabled")
    val winterProtectionPlanMessageEnabled: Boolean,

    @SerializedName("ColdWeatherRuleMessageEnabled")
    val coldWeatherRuleMessageEnabled: Boolean,

    @SerializedName("IsCustomTermsEnabled")
    val isCustomTermsEnabled: Boolean,

    @SerializedName("IsOnPaymentArrangement")
    val isEnrolled: Boolean,

    @SerializedName("MaxNoOfInstallments")
    val maximumInstallments: Int,

    @SerializedName("MinimumDownPaymentAmount")
    val minimumDownPaymentAmount: Double,

    @SerializedName("DefaultNumberInstallments")
    val defaultNumberInstallments: Int,

    @SerializedName("CurrentAmountDue")
    val currentAmountDue: Double?,

    @SerializedName("DownPaymentDueDate")
    val downPaymentDueDate: LocalDate,

    @SerializedName("HasMPO")
    val hasMinimumPaymentOption: Boolean,

    @SerializedName("MPOAmount")
    val minimumPaymentOptionAmount: Double,

    @SerializedName("MPODueDate")
    val minimumPaymentOptionDueDate: String,

    @SerializedName("MaxInstallmentAmount")
    val maximumInstallmentAmount: Double,

    @SerializedName("DefaultInstallmentAmount")
    val defaultInstallmentAmount: Double?,

    @SerializedName("DefaultNoOfInstallments")
    val defaultNoOfInstallments: Double,

    @SerializedName("PaidAmount")
    val paidAmount: Double?,

    @SerializedName("RecentPayArrangementInfo")
    val recentInfo: RecentPayArrangementInfo?,

    @JsonPath("IneligibilityReason/CustomFriendlyMessageDTO")
    val ineligibilityReasons: List<DisplayMessage>?,

    @JsonPath("AppealTermList/AppealTermsDTO")
    val appealTerms: List<AppealTerm>?,

    @JsonPath("PayArrangementOptions/PayArrangementOptionsDTO")
    val defaultOptions: List<DefaultPayArrangementModel>?
) {
    // One offered plan, pairing a number of installments with the amount of each one and a flag
    // for the offer marked as best.
    data class DefaultPayArrangementModel(
        @SerializedName("NoOfInstallments")
        val count: Int,

        @SerializedName("InstallmentAmount")
        val amount: Double,

        @SerializedName("IsBestOffer")
        val isBestOffer: Boolean
    )

    // Wraps a single term string, because each entry in the appeal term list is an object rather
    // than a bare string.
    data class AppealTerm(
        @SerializedName("AppealTerm")
        val paymentAgreementTerm: String
    )

    // Gson maps each one-letter code in PayArrangementStatus to the constant beside it, so "K"
    // becomes KEPT.
    enum class PlanStatus {
        @SerializedName("A") ACTIVE,
        @SerializedName("B") BROKEN,
        @SerializedName("C") CANCELED,
        @SerializedName("D") DECLINED,
        @SerializedName("K") KEPT,
        @SerializedName("P") PENDING
    }

    // These codes are separate from PlanStatus: "F" exists only here, and "C" exists only in
    // PlanStatus.
    enum class InstallmentStatus {
        @SerializedName("A") ACTIVE,
        @SerializedName("B") BROKEN,
        /**
         * Gson reads both "D" and "L" as DECLINED, but when this value is written back out it
         * always uses "D".
         */
        @SerializedName(value = "D", alternate = ["L"]) DECLINED,
        @SerializedName("F") FINAL_BILLED,
        @SerializedName("K") KEPT,
        @SerializedName("P") PENDING
    }

    // Describes the latest arrangement, whether or not it is still active. Its status uses
    // PlanStatus codes, and its installments come from the nested InstallmentDTO path.
    data class RecentPayArrangementInfo(
        @SerializedName("IsEligibleForReinstatement")
        val isEligibleForReinstatement: Boolean,

        @SerializedName("PayArrangementBeginDs")
        val beginDate: LocalDate,

        @SerializedName("PayArrangementEndDs")
        val endDate: LocalDate,

        @SerializedName("PayArrangementStatus")
        val status: PlanStatus,

        @SerializedName("PastDueBalance")
        val pastDueBalance: Double,

        @SerializedName("OutstandingBalance")
        val outstandingBalance: Double,

        @SerializedName("RemainingInstallmentCount")
        val remainingInstallmentCount: Int,

        @SerializedName("IsFixedPayAgreement")
        val isFixedPayArrangement: Boolean,

        @JsonPath("PayArrangementInstallments/InstallmentDTO")
        val installmentList: List<Installment>?
    )

    // One scheduled payment, ordered by installmentNumber. Only billDate is optional here; the due
    // and delinquency dates are declared non-null.
    data class Installment(
        @SerializedName("IsDownPayment")
        val isForDownPayment: Boolean,

        @SerializedName("InstallmentAmt")
        val amount: Double,

        @SerializedName("InstallmentBillDate")
        val billDate: LocalDate?,

        @SerializedName("InstallmentDelqDate")
        val delinquentDate: LocalDate,

        @SerializedName("InstallmentDueDate")
        val dueDate: LocalDate,

        @SerializedName("InstallmentSeqNum")
        val installmentNumber: Int,

        @SerializedName("InstallmentStatusCd")
        val status: InstallmentStatus
    )
}
