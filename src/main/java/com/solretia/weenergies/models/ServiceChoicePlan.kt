/*
 * Describes a plan by base price, included and add-on offerings and plan type, and implements Java
 * Serializable like ServiceOffering.
 */
package com.solretia.weenergies.models

import java.io.Serializable

data class ServiceChoicePlan(
    val name: String,
    val description: String,
    val basePrice: Double,
    val standardOfferings: List<ServiceOffering>,
    val addOns: List<ServiceOffering>,
    val type: ServiceChoicePlanType
) : Serializable
