/*
 * Ranks contact methods solely by their isDefault flag.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import com.solretia.weenergies.models.ContactMethod

import kotlin.comparisons.compareValues

// Orders default contact methods before the others.
internal class DefaultContactMethodComparator: Comparator<ContactMethod> {

    /**
     * Negation makes defaults compare as false, and false sorts before true. Equal flags give 0.
     */
    override fun compare(o1: ContactMethod, o2: ContactMethod) =
        compareValues(!o1.isDefault, !o2.isDefault)
}
