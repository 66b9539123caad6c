package com.solretia.weenergies.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import timber.log.Timber

private const val DOLLAR_WITH_CENTS_FORMATTING_STRING = "%,1.2f"
private const val SPACE = " "
private const val DASH = "-"
private const val OPEN_PARENTHESIS = "("
private const val CLOSE_PARENTHESIS = ")"
private const val DOLLAR_SIGN = "$"

/**
 * Adds a listener on this EditText that formats its content with [formatter] as the user types.
 *
 * Returns the listener so that it can be removed later if desired.
 */
fun EditText.addFilteringListener(
    formatter: Formatter
): TextWatcher {
    val listener =
        object : TextWatcher {

            var initialCursorEnd = 0
            var beforeTextLengthStripped = 0

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Captured before the edit because setText in afterTextChanged moves the cursor;
                // this is the position the new one is computed from.
                initialCursorEnd = selectionEnd
                // Canonical length before the edit; getSelection compares it with the length
                // afterwards to shift the cursor by the canonical characters added or removed.
                beforeTextLengthStripped = formatter.canonicalFunction(s ?: "").length
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Detached while rewriting the text, otherwise setText would call afterTextChanged
                // again and recurse without end; it is reattached below.
                this@addFilteringListener.removeTextChangedListener(this)

                setText(formatter.format(s ?: ""))

                // Example with pairs [(3, "-")]: cursor 5 in "123-4", typing 5 takes the canonical
                // length from 4 to 5, so 5 - 1 + 1 = 5, and 5 > 3 adds 1, giving 6.
                val selection =
                    getSelection(
                        initialCursorEnd,
                        beforeTextLengthStripped,
                        s,
                        formatter.canonicalFunction,
                        formatter.pairs
                    ).coerceIn(0, text.length)
                setSelection(selection, selection)

                this@addFilteringListener.addTextChangedListener(this)
            }
        }

    addTextChangedListener(listener)

    return listener
}

fun EditText.removeFilteringListener(listener: TextWatcher?) {
    listener?.let {
        removeTextChangedListener(it)
    }
}

/**
 * Helper to get the selection location in EditTexts that are dynamically changing during text entry.
 */
fun getSelection(
    initialCursorEnd: Int,
    initialStrippedTextLength: Int,
    resultingText: CharSequence?,
    strippingFunction: (CharSequence) -> String,
    pairs: List<Pair<Int, String>>
): Int {

    val strippedLength = strippingFunction(resultingText ?: "").length

    // when formatted correctly, assumes the initialCursorEnd is greater or equal to pair.first
    // for every instance where the initialCursorEnd is greater than the pair.first, subtract 1 from its current location
    // so that when the same amount of characters are added below, the selection is at the same position
    val initialAdjustedCursorSelection =
        initialCursorEnd - pairs.count { initialCursorEnd > it.first } - (initialStrippedTextLength - strippedLength)

    return pairs.fold(initialAdjustedCursorSelection) { accumulatedLocation, pair ->

        if (accumulatedLocation > pair.first)
            accumulatedLocation + pair.second.length
        else accumulatedLocation
    }
}

fun EditText.setStringResource(text: StringResource) {
    val newText = getString(this, text)
    setText(newText)

    try {
        // The exception is logged with the texts involved and rethrown, so the caller still sees
        // it.
        setSelection(length())
    } catch (e: IndexOutOfBoundsException) {
        Timber.e("Selection index out of bounds in EditText.setStringResource(): text=${newText} length=${newText.length} editText.text=${this.text}")
        throw e
    }
}
