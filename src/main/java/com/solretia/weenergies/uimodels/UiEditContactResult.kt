/*
 * Sealed edit-contact result tagged by integer code: phone 1, email 2.
 */
package com.solretia.weenergies.uimodels

sealed class UiEditContactResult(val result: Int) {
    companion object {
        const val EDIT_PHONE = 1
        const val EDIT_EMAIL = 2

    }
}
