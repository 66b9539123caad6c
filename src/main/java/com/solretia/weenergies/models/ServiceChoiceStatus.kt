package com.solretia.weenergies.models

/**
 * Specifies whether or not the user is eligible for Service Choice and if he or she is already
 * enrolled in the program.
 */
data class ServiceChoiceStatus(
    val isEnrolled: Boolean,
    val isEligible: Boolean,
    val enrolledPlan: ServiceChoicePlan?
)
