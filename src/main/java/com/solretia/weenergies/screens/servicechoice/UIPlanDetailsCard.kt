/*
 * Holds a plan details card's display state: enrollment, texts, base price and add-on rows.
 */
package com.solretia.weenergies.screens.servicechoice

data class UIPlanDetailsCard(
    val isEnrolled: Boolean,
    val planName: String,
    val planDescription: String,
    val standardOfferings: List<String>,
    val basePrice: Double,
    val addOns: List<UIPlanDetailsAddOn>
)
