/*
 * Lists four fixed input kinds for an outage question, OTHER included.
 */
package com.solretia.weenergies.screens.outages

enum class QuestionInputType {
    ALL_LIGHTS_OUT,
    SOME_LIGHT_OUT,
    BRING_LIGHTS_SOME_ROOMS,
    OTHER,
}
