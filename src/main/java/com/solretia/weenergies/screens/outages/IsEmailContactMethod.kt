/*
 * Selects the contact methods whose isEmail flag is set, for EmailContactMethodListFilter.
 */
package com.solretia.weenergies.screens.outages

import com.solretia.weenergies.models.ContactMethod

internal object IsEmailContactMethod : (ContactMethod) -> Boolean {
    override fun invoke(contactMethod: ContactMethod) = contactMethod.isEmail
}
