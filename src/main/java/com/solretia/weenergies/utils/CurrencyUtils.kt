/*
 * Rounds to two decimals: 1.237 becomes 123.7, rounds to 124, then gives 1.24.
 */
package com.solretia.weenergies.utils

import kotlin.math.roundToInt

fun Double.roundToCents() = (100 * this).roundToInt() / 100.0
