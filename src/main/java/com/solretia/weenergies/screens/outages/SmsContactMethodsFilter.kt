package com.solretia.weenergies.screens.outages

import com.solretia.weenergies.models.ContactMethod

object SmsContactMethodsFilter : (List<ContactMethod>) -> List<ContactMethod> {

    /**
     * A method is kept only if both flags hold, so phones are left out when SMS is not allowed.
     */
    override fun invoke(list: List<ContactMethod>): List<ContactMethod> =
        list.filter { it.isSmsAllowed && it.isPhone }

}
