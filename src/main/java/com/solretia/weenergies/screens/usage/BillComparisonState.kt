/*
 * Three trend directions for a bill comparison: up, same, down.
 */
package com.solretia.weenergies.screens.usage

enum class BillComparisonState {
    TRENDING_UP,
    TRENDING_SAME,
    TRENDING_DOWN
}
