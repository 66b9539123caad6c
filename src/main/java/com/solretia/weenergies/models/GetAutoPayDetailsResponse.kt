/*
 * Holds an account's autopay state decoded from JSON: whether it is enrolled or may enroll or
 * update, masked bank details, upcoming dates, and the messages explaining ineligibility.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName
import com.solretia.weenergies.utils.JsonPath
import org.threeten.bp.LocalDate

/**
 * Most fields map one key through Gson's SerializedName, while the draft date and ineligibility
 * messages use slash-separated JsonPath strings that reach into nested objects.
 */
data class GetAutoPayDetailsResponse(
        @SerializedName("IsEnrolled")
        val isEnrolled: Boolean,
        @SerializedName("CanEnroll")
        val canEnroll: Boolean,
        @SerializedName("CanUpdate")
        val canUpdate: Boolean,
        @SerializedName("BankAccountNumberMasked")
        val bankAccountNumberMasked: String?,
        @SerializedName("BankRoutingNumberMasked")
        val bankRoutingNumberMasked: String?,
        @SerializedName("BankAccountType")
        val bankAccountType: CardType?,
        @SerializedName("NextBillDate")
        val nextBillDate: LocalDate?,
        @JsonPath("AutomaticPaymentsSinceLastBillIssued/AutoPaymentDTO/AutomaticPaymentBankDraftDate")
        val automaticPaymentBankDraftDate: LocalDate?,
        @JsonPath("IneligibilityReasons/CustomFriendlyMessageDTO")
        val ineligibilityReasons: List<DisplayMessage>?
)
