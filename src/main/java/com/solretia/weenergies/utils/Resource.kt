/*
 * Sealed base whose subclasses turn a Context and arguments into a UI string.
 */
package com.solretia.weenergies.utils

import android.content.Context

sealed class Resource {
  abstract fun getUiStringHelper(context: Context, arguments: Array<out Any>): String
}
