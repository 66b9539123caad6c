/*
 * Sealed root of contact list entries; every entry supplies a string id.
 */
package com.solretia.weenergies.uimodels

sealed class UiContact {
    abstract val id: String
}
