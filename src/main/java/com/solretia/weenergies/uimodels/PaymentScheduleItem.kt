/*
 * Holds one scheduled payment's amount and due date as displayable string resources.
 */
package com.solretia.weenergies.uimodels

import com.solretia.weenergies.utils.StringResource

data class PaymentScheduleItem(
        val amount: StringResource,
        val dueDate: StringResource
)
