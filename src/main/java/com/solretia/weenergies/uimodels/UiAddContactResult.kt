/*
 * Sealed add-contact result tagged by integer code: phone 1, email 2.
 */
package com.solretia.weenergies.uimodels

sealed class UiAddContactResult(val result: Int) {
    companion object {
        const val ADD_PHONE = 1
        const val ADD_EMAIL = 2

    }
}
