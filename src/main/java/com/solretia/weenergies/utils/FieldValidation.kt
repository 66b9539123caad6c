/*
 * Checks strings for validity. The phone and SSN or tax-ID checks count digits only, so any spaces
 * and punctuation are ignored.
 */
package com.solretia.weenergies.utils

const val PHONE_NUMBER_FILTERED_LENGTH = 10
const val SSN_TAX_ID_NUMBER_FILTERED_LENGTH = 9

internal fun String.isPhoneValid(): Boolean {
  // For example, "(555) 123-4567" has ten digits and passes.
  this.filter { it.isDigit() }.count().let { if (it == PHONE_NUMBER_FILTERED_LENGTH) return true }
  return false
}

internal fun String.isSsnOrTaxIdValid(): Boolean {
  this.filter { it.isDigit() }.count().let { if (it == SSN_TAX_ID_NUMBER_FILTERED_LENGTH) return true }

  return false
}

fun String.isEmailValid() = this.matches(".+@.+\\..+".toRegex())

// True when the string ends in five digits preceded by a space.
fun String.has5DigitsAtEnd() =
    this.length >= 6 && "^[0-9]{5}(?:-[0-9]{4})?$".toRegex().matches(this.subSequence(length - 5, length)) &&
        this.subSequence(length - 6, length - 5) == " "
