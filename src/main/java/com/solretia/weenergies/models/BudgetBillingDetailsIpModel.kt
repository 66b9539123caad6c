/*
 * Holds budget billing details parsed from JSON. Gson fills the plain fields by their
 * SerializedName keys. The four message lists instead carry JsonPath annotations that name
 * slash-separated paths down to nested CustomFriendlyMessageDTO entries, covering enrollment and
 * removal terms and the reasons why enrolling or cancelling is not allowed.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName
import com.solretia.weenergies.utils.JsonPath
import org.threeten.bp.LocalDate

/**
 * Only the two dates and the four message lists are nullable, so callers must handle their
 * absence.
 */
data class BudgetBillingDetailsIpModel(

    @SerializedName("BudgetMonth")
    val budgetMonth: Int,

    @SerializedName("BudgetSettlementDate")
    val settlementDate: LocalDate?,

    @SerializedName("CanCancel")
    val canCancel: Boolean,

    @SerializedName("CanEnroll")
    val canEnroll: Boolean,

    @SerializedName("CurrentBudgetAmount")
    val currentBudgetAmount: Double,

    @SerializedName("EnrollBudgetAmount")
    val enrollBudgetAmount: Double,

    @SerializedName("IsEnrolled")
    val isEnrolled: Boolean,

    @SerializedName("NextBillDate")
    val nextBillDate: LocalDate?,

    @SerializedName("SettlementAmount")
    val settlementAmount: Double,

    @JsonPath("BudgetEnrollmentTermList/CustomFriendlyMessageDTO")
    val enrollmentTerms: List<DisplayMessage>?,

    @JsonPath("BudgetRemovalTermList/CustomFriendlyMessageDTO")
    val unenrollmentTerms: List<DisplayMessage>?,

    @JsonPath("EnrollmentIneligibilityReason/CustomFriendlyMessageDTO")
    val enrollmentIneligibilityReasons: List<DisplayMessage>?,

    @JsonPath("CancellationIneligibilityReason/CustomFriendlyMessageDTO")
    val cancellationIneligibilityReasons: List<DisplayMessage>?

)
