package com.solretia.weenergies.utils

import android.content.Context
import androidx.annotation.PluralsRes

/**
 * A plurals resource, resolved for [count] with the given format arguments.
 */
internal data class Plural(
    @PluralsRes val pluralId: Int,
    val count: Int
) : Resource() {

    override fun toString() = "@plurals/$pluralId:$count:"

    override fun getUiStringHelper(context: Context, arguments: Array<out Any>): String =
        context.resources.getQuantityString(pluralId, count, *context.checkArguments(arguments))
}
