/*
 * Pairs feature and restriction flags and an enrollment state with optional, nullable arrangement
 * content.
 */
package com.solretia.weenergies.models

data class PaymentArrangementDetails(
    val isFeatureEnabled: Boolean,
    val isRestricted: Boolean,
    val enrolledState: EnrolledState,
    val fullAccessContent: PaymentArrangementContent?
)
