package com.solretia.weenergies.screens.settings.user.notifications

import com.solretia.weenergies.models.ContactMethod

/**
 * Creates a new [List] that contains the [ContactMethod]s in [it] that pass the filter,
 * in sorted order
 */
internal object ContactMethodsFilterSort : (List<ContactMethod>) -> List<ContactMethod> {
  override fun invoke(it: List<ContactMethod>): List<ContactMethod> {
    // Filtering runs before sorting, so only kept items are compared; an empty input gives an
    // empty list.
    return it.asSequence()
        .filter(ContactMethodEmailPredicate)
        .sortedWith(DefaultContactMethodComparator())
        .toList()
  }
}
