/*
 * Holds a customer's billing preference answers as strings for Gson, with each JSON key taken from
 * its SerializedName annotation and not from the Kotlin property name.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

/**
 * Only enrollPaperFreeBilling and transferAutomaticPayment have no default, so every Kotlin
 * construction must supply them. The rest default to fixed answer sentences, and
 * summaryBillingTerms is the only field that can be null.
 */
data class BillingOptions(
    @SerializedName("ReceivePaperFreeBillingInformation")
    val receivePaperFreeBillingInformation: String = "Yes, send me information about paper-free billing.",
    @SerializedName("AutomaticPaymentInformation")
    val automaticPaymentInformation: String = "Yes, please send me information about Automatic Payment.",
    @SerializedName("EnrollPaperFreeBilling")
    val enrollPaperFreeBilling: String,
    @SerializedName("TransferAutomaticPayment")
    val transferAutomaticPayment: String,
    @SerializedName("PreferredDueDateTerms")
    val preferredDueDateTerms: String = "No, do not sign up.",
    @SerializedName("ShareTheWarmthInformation")
    val shareTheWarmthInformation: String = "No, do not sign up.",
    @SerializedName("HeatShareInformation")
    val heatShareInformation: String = "No, do not sign up.",
    @SerializedName("SummaryBillingTerms")
    val summaryBillingTerms: String? = "No, do not sign up.",
)
