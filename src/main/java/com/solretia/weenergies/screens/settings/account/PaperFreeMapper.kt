/*
 * Reduces an account's bill format to a paper-free flag: true for paper-free, false for normal,
 * and null for every other format or a missing one.
 */
package com.solretia.weenergies.screens.settings.account

import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.BillFormatOptions

internal object PaperFreeMapper : (Account) -> Boolean? {
    override fun invoke(account: Account): Boolean? = when (account.billFormatOption) {
        BillFormatOptions.EBILL -> null
        BillFormatOptions.PAPERFREE -> true
        BillFormatOptions.NORMAL -> false
        BillFormatOptions.BRAILLE -> null
        BillFormatOptions.LARGEPRINT -> null
        null -> null
    }
}
