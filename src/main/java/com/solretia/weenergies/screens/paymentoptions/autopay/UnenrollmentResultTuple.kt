/*
 * Puts the fixed can-cancel flag third, between the call's result and nickname on one side and the
 * date on the other, which is the order UnenrollConfirmationMapper destructures.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import arrow.core.Tuple4

internal class UnenrollmentResultTuple(private val canCancelScheduledAutopay: Boolean) :
    (Any, String, String) -> Tuple4<Any, String, Boolean, String> {
    override fun invoke(result: Any, accountNickname: String, nextBillDueDate: String) =
        Tuple4(result, accountNickname, canCancelScheduledAutopay, nextBillDueDate)
}
