/*
 * Defines a closed set of safety tip cards. Each card is a singleton that pairs a title string
 * resource with a body string resource. SafetyBasicsViewHolder renders one card per row.
 */
package com.solretia.weenergies.screens.outages

import com.solretia.weenergies.R
import com.solretia.weenergies.utils.StringResource

/**
 * Being sealed, the class has exactly these five subclasses, so a when over a card is exhaustive.
 * Each card holds resource references, not text; the view holder turns them into strings at bind
 * time.
 */
sealed class SafetyBasicsCard(val title: StringResource, val body: StringResource) {
    object HeatingCard: SafetyBasicsCard(
        StringResource(R.string.safety_basics_heating_card_title),
        StringResource(R.string.safety_basics_heating_card_body)
    )
    object OtherTipsCard: SafetyBasicsCard(
        StringResource(R.string.safety_basics_other_tips_card_title),
        StringResource(R.string.safety_basics_other_tips_card_body)
    )
    object SafetyEquipmentCard: SafetyBasicsCard(
        StringResource(R.string.safety_basics_safety_equipment_card_title),
        StringResource(R.string.safety_basics_safety_equipment_card_body)
    )
    object VentilationCard: SafetyBasicsCard(
        StringResource(R.string.safety_basics_ventilation_card_title),
        StringResource(R.string.safety_basics_ventilation_card_body)
    )
    object WaterHeaterCard: SafetyBasicsCard(
        StringResource(R.string.safety_basics_water_heater_card_title),
        StringResource(R.string.safety_basics_water_heater_card_body)
    )
}
