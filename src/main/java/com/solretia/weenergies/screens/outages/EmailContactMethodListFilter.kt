/*
 * Narrows a contact method list to its email entries, keeping their order. It applies
 * IsEmailContactMethod lazily over a sequence and then collects the result back into a list.
 */
package com.solretia.weenergies.screens.outages

import com.solretia.weenergies.models.ContactMethod

internal object EmailContactMethodListFilter : (List<ContactMethod>) -> List<ContactMethod> {
    override fun invoke(contactMethods: List<ContactMethod>) =
        contactMethods
            .asSequence()
            .filter(IsEmailContactMethod)
            .toList()
}
