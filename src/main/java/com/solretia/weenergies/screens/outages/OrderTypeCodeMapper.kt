/*
 * Maps the answer to an order type code: SOME_LIGHT_OUT gives PART, BRING_LIGHTS_SOME_ROOMS gives
 * BRDM, and anything else gives POUT.
 */
package com.solretia.weenergies.screens.outages

object OrderTypeCodeMapper : (QuestionInputType) -> String {
    override fun invoke(type: QuestionInputType): String = when (type) {
        QuestionInputType.SOME_LIGHT_OUT -> "PART"
        QuestionInputType.BRING_LIGHTS_SOME_ROOMS -> "BRDM"
        else -> "POUT"
    }
}
