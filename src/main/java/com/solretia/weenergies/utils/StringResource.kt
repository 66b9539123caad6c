/*
 * Describes UI text as a resource reference plus format arguments, so it can be built and compared
 * without a Context; getUiString resolves it later by handing the arguments to the resource's
 * getUiStringHelper.
 */
package com.solretia.weenergies.utils

import android.content.Context
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import com.solretia.weenergies.R

class StringResource private constructor(
    private val resource: Resource = Single(0),
    private vararg val arguments: Any
) {

    constructor(@StringRes resId: Int = 0, vararg arguments: Any) : this(Single(resId), *arguments)

    internal fun getUiString(context: Context): String {
        return resource.getUiStringHelper(context, arguments)
    }

    /**
     * Arguments compare by content, not by array identity, and hashCode uses the same content, so
     * equal instances hash alike.
     */
    override fun equals(other: Any?): Boolean =
        other is StringResource && resource == other.resource && arguments.contentEquals(other.arguments)

    override fun hashCode(): Int {
        return resource.hashCode() + arguments.contentHashCode() * 31
    }

    override fun toString(): String {
        return if (this == EMPTY)
            ""
        else
            "$resource${arguments.map { it.toString() }}"
    }

    companion object {

        val EMPTY = StringResource(0)

        /**
         * Empty input returns EMPTY, so the result compares equal to EMPTY and its toString gives
         * an empty string.
         */
        fun wrap(string: String): StringResource =
            if (string.isEmpty())
                EMPTY
            else
                StringResource(R.string.general_string, string)

        fun plural(@PluralsRes pluralId: Int, count: Int, vararg arguments: Any): StringResource {
            return StringResource(Plural(pluralId, count), *arguments)
        }

    }


}
