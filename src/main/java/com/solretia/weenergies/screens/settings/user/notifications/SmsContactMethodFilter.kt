/*
 * Used by SmsContactMethodsMapper. Both flags must be true for a method to stay, the order is
 * kept, and an empty list stays empty.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import com.solretia.weenergies.models.ContactMethod

/**
 * Keeps only phone numbers that allow SMS.
 */
internal object SmsContactMethodFilter : (List<ContactMethod>) -> List<ContactMethod> {
    override fun invoke(it: List<ContactMethod>): List<ContactMethod> {
        return it.filter { method ->
            method.isSmsAllowed && method.isPhone
        }
    }
}
