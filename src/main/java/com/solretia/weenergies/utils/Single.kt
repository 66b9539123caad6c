/*
 * A Resource that wraps one string resource id and resolves it through the context with checked
 * arguments. An id of 0 yields an empty string instead of a lookup, since 0 is never a valid
 * Android resource id.
 */
package com.solretia.weenergies.utils

import android.content.Context
import androidx.annotation.StringRes

internal data class Single(
    @StringRes val stringId: Int
) : Resource() {

    override fun toString() = "@string/$stringId:"

    override fun getUiStringHelper(context: Context, arguments: Array<out Any>): String {
        return if (stringId == 0) {
            ""
        } else {
            context.getString(stringId, *context.checkArguments(arguments))
        }
    }
}
