/*
 * Names the two kinds of meter: smart or traditional.
 */
package com.solretia.weenergies.models

enum class MeterType {
    SMART,
    TRADITIONAL
}
