/*
 * Bundles the actions offered for one contact entry with that entry and an observer typed to
 * receive an Int paired with a list of this type.
 */
package com.solretia.weenergies.uimodels

import io.reactivex.MaybeObserver

data class UiContactInfoActionList(
    val actions: List<UiContactInfoAction>,
    val contactInfo: UiContactInfo,
    val result: MaybeObserver<Pair<Int, UiContactInfoActionList>>
) {
    // The result observer takes no part in equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UiContactInfoActionList

        if (actions != other.actions) return false
        if (contactInfo != other.contactInfo) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes only the two fields equals compares, so equal lists hash alike: 31 times the
        // actions hash plus the entry hash.
        return actions.hashCode() * 31 + contactInfo.hashCode()
    }
}
