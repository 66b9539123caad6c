/*
 * Three-level state whose constants are SAFE, WARNING and EXCEED.
 */
package com.solretia.weenergies.view

enum class ThresholdState {
    SAFE, WARNING, EXCEED
}
