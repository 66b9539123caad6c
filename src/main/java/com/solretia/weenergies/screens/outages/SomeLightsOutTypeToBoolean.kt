/*
 * Returns false for ALL_LIGHTS_OUT and true for every other answer to the lights question.
 */
package com.solretia.weenergies.screens.outages

internal object SomeLightsOutTypeToBoolean : (QuestionInputType) -> Boolean {
    override fun invoke(type: QuestionInputType): Boolean =
        when (type) {
            QuestionInputType.ALL_LIGHTS_OUT -> false
            else -> true
        }
}
