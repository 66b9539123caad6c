/*
 * String helpers for account numbers, display text, postal codes and labels. An account number is
 * split on its dash into a customer id before it and a contract sequence number after it, and the
 * formatter zero-pads both parts. The @JvmName functions expose the extensions to Java callers.
 * The other helpers insert spaces at case changes, strip a dash-separated postal extension, and
 * attach a label image to the end of a string.
 */
@file:JvmName("StringExtensionsKt")

package com.solretia.weenergies.utils

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString

import com.solretia.weenergies.R

private const val ACCOUNT_NUMBER_DELIMITER = "-"

/**
 * Input without a dash returns the whole string, because split then yields a single element.
 */
fun String.extractCustomerId() =
    split(ACCOUNT_NUMBER_DELIMITER)[0]

@JvmName("extractCustomerIdOf") fun extractCustomerId(accountNumber: String) = accountNumber.extractCustomerId()

/**
 * Throws IndexOutOfBoundsException when there is no dash, because index 1 does not exist.
 */
fun String.extractContractSequenceNumber() =
    split(ACCOUNT_NUMBER_DELIMITER)[1]

@JvmName("extractContractSequenceNumberOf") fun extractContractSequenceNumber(accountNumber: String) = accountNumber.extractContractSequenceNumber()

/**
 * Returns account number separated by dash and prefixed with 0 [X-XXXX]
 * By given a following accountNumber: e.g. 12345-30
 * It will return string of [0000012345-00030]
 */
fun getFormattedAccountNumber(accountNumber: String): String {
    // For "12345-30" the parts pad to "0000012345" and "00030"; toInt throws NumberFormatException
    // on non-numeric parts.
    val customerId = String.format("%010d", accountNumber.extractCustomerId().toInt())
    val extractContractSequenceNumber = String.format("%05d", accountNumber.extractContractSequenceNumber().toInt())
    return "$customerId$ACCOUNT_NUMBER_DELIMITER$extractContractSequenceNumber"
}

val String.formattedAccountNumber: String
    @JvmName("formattedAccountNumberOf") get() = getFormattedAccountNumber(this)

/**
 * Adds spaces before a capital letter is hit if the following letter is not a capital letter
 * Uppercase letters are not separated if there are no lowercase letters around them (i.e. "MTC" would not be separated.)
 */
fun String.addSpacesBeforeCapitals(): String {
    // Trace of "HelloWorld": 'o' is followed by the uppercase 'W' and becomes "o ", so 'W' sees a
    // trailing space and adds none, giving "Hello World". "MTCName" gives "MTC Name".
    return toList()
            .foldIndexed("") { index, prevResult, nextCharacter ->
                prevResult + if (nextCharacter.isUpperCase() && isNextCharLowerCase(index + 1)) {
                    if (prevResult.isEmpty() || prevResult.last().isWhitespace()) nextCharacter else " $nextCharacter"
                } else if (nextCharacter.isLowerCase() && isNextCharUpperCase(index + 1)) {
                    if (prevResult.isEmpty() || prevResult.last().isWhitespace()) nextCharacter else "$nextCharacter "
                } else nextCharacter
            }.trim()
}

@JvmName("addSpacesBeforeCapitalsOf") fun addSpacesBeforeCapitals(text: String) = text.addSpacesBeforeCapitals()

private fun String.isNextCharLowerCase(index: Int) = index < length && this[index].isLowerCase()
private fun String.isNextCharUpperCase(index: Int) = index < length && this[index].isUpperCase()

fun String.removePostalExtCd(): String {
    val string = trim()
    var separateDashIndex: Int? = null
    // Strings shorter than 10 characters skip the scan and are returned unchanged, untrimmed. The
    // scan runs right to left over the last nine characters, past digits, and stops at the first
    // non-digit.
    if (string.length >= 10) {
        val lastNineCharsOfString = string.substring(string.length - 9, string.length)
        var stopInspecting = false
        for (i in lastNineCharsOfString.length - 1 downTo 0) {
            val ch = lastNineCharsOfString[i]
            if (ch == '-') {
                separateDashIndex = i
            } else if (!ch.isDigit()) {
                stopInspecting = true
            }
            if (stopInspecting) {
                break
            }
        }
    }

    return if (separateDashIndex != null) {
        // For "53202-1234" the dash sits at window index 4, so 10 - 5 characters are kept, giving
        // "53202".
        string.substring(0, string.length - (1 + separateDashIndex))
    } else {
        this
    }
}

fun String.appendLabel(labelResource: Int, context: Context): Spanned {
    return if (labelResource != 0) {
        val text = context.getString(R.string.square_card_labelled_title_format, this)
        val badge = InlineImageSpan(context, labelResource)
        val content: Spannable = SpannableString.valueOf(text)
        // The image span replaces only the final character of the formatted title.
        content.setSpan(badge, text.length - 1, text.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        content
    } else {
        SpannedString.valueOf(this)
    }
}
