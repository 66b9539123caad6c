/*
 * Reports whether a contact method is email, as a reusable predicate object.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import com.solretia.weenergies.models.ContactMethod

object ContactMethodEmailPredicate :
    (ContactMethod) -> Boolean
{
    override fun invoke(it: ContactMethod): Boolean = it.isEmail
}
