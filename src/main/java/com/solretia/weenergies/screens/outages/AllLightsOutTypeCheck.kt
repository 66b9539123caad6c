/*
 * True only for ALL_LIGHTS_OUT; AllLightsOutMapper maps loaded answers through it.
 */
package com.solretia.weenergies.screens.outages

object AllLightsOutTypeCheck : (QuestionInputType) -> Boolean {
    override fun invoke(type: QuestionInputType): Boolean = type == QuestionInputType.ALL_LIGHTS_OUT
}
