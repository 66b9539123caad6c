/*
 * Extension helpers turn plain strings into StringResource values and resolve a StringResource to
 * text from a Context, Fragment or View. Each of these paths ends at the Context overload, and the
 * JvmName variants give Java callers static entry points.
 */
package com.solretia.weenergies.utils

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment

val String.asResource: StringResource get() = StringResource.wrap(this)

@JvmName("asResourceOf") fun getAsResource(text: String) = text.asResource
@JvmName("asResourceFun") fun String.getAsResource() = asResource

fun Context.getString(stringResource: StringResource): String {
    return stringResource.getUiString(this)
}

fun Fragment.getString(stringResource: StringResource): String {
    // Requires the fragment to be attached, because activity!! throws a NullPointerException
    // otherwise.
    return activity!!.getString(stringResource)
}

fun View.getString(stringResource: StringResource): String {
    return context.getString(stringResource)
}

@JvmName("getStringOf") fun getString(context: Context, stringResource: StringResource) = context.getString(stringResource)
@JvmName("getStringOf") fun getString(view: View, stringResource: StringResource) = view.getString(stringResource)
@JvmName("getStringOf") fun getString(fragment: Fragment, stringResource: StringResource) = fragment.getString(stringResource)

// Resolves nested StringResource arguments to their text; other arguments pass through unchanged.
internal fun Context.checkArguments(arguments: Array<out Any>): Array<Any> {
    // Builds a new array of the same size and order and leaves the caller's array untouched.
    return Array(arguments.size) { i ->
        arguments[i].let { a ->
            if (a is StringResource) a.getUiString(this) else a
        }
    }
}
