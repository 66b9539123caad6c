/*
 * Runs body between save and restoreToCount, which undoes any transforms or clips it applied.
 */
package com.solretia.weenergies.utils

import android.graphics.Canvas

inline fun Canvas.operation(body: (Canvas).() -> Unit) {
    val save = save()
    body()
    restoreToCount(save)
}
