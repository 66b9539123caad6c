package com.solretia.weenergies.screens.paymentarrangements

import com.solretia.weenergies.R
import com.solretia.weenergies.utils.StringResource

/**
 * This enum class represents the moratorium plan types and their info URLs.
 */
enum class MoratoriumPlanType (val url: StringResource) {
    /**
     * Each constant holds the string resource for its plan's info URL, not the URL text itself.
     */
    WINTER_PROTECTION( url = StringResource(resId = R.string.winter_protection_plan_url) ),
    COLD_WEATHER_RULE( url = StringResource(resId = R.string.cold_weather_rule_url) )
}
