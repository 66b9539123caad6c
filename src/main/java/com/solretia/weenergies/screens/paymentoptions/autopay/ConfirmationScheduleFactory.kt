/*
 * Builds the enrollment confirmation texts. The first line fills its template with the account
 * nickname, or with the display address when the nickname is null, and the second line is a fixed
 * schedule message.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import com.solretia.weenergies.R
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.utils.StringResource

internal object ConfirmationScheduleFactory : (Account) -> ConfirmationSchedule {
    override fun invoke(account: Account): ConfirmationSchedule =
        ConfirmationSchedule(
            StringResource(
                R.string.automatic_payment_enroll_confirmation_line_1,
                account.nickname ?: account.displayAddress
            ),
            StringResource(R.string.automatic_payment_enroll_schedule_content)
        )
}
