/*
 * True only for an ENROLLED or PENDING arrangement that is not restricted. A restricted ENROLLED
 * arrangement, or any other state, yields false.
 */
package com.solretia.weenergies.screens.paymentoptions

import com.solretia.weenergies.models.EnrolledState
import com.solretia.weenergies.models.PaymentArrangementDetails
import kotlin.collections.listOf

internal object PayArrangementVisibleSelector :
    (PaymentArrangementDetails) -> Boolean {
    override fun invoke(details: PaymentArrangementDetails): Boolean {
        return listOf(EnrolledState.ENROLLED, EnrolledState.PENDING).contains(details.enrolledState) &&
            !details.isRestricted
    }
}
