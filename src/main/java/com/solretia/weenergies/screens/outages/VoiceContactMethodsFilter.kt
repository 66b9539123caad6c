/*
 * Keeps contact methods that allow SMS or are phones, in their original order. An empty input
 * yields an empty list.
 */
package com.solretia.weenergies.screens.outages

import com.solretia.weenergies.models.ContactMethod

object VoiceContactMethodsFilter : (List<ContactMethod>) -> List<ContactMethod> {
    override fun invoke(list: List<ContactMethod>): List<ContactMethod> {
        return list.filter { contactMethod ->
            contactMethod.isSmsAllowed || contactMethod.isPhone
        }
    }
}
