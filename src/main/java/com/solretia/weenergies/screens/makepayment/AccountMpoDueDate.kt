/*
 * Reads an account's mpoDueDate, which may be null.
 */
package com.solretia.weenergies.screens.makepayment

import com.solretia.weenergies.models.Account
import org.threeten.bp.LocalDate

internal object AccountMpoDueDate: (Account) -> LocalDate? by {
    it.mpoDueDate
}
