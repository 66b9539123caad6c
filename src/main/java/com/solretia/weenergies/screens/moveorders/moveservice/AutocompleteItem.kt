/*
 * Holds one address suggestion split into its parts, plus flags marking a no-results row and a
 * duplicate.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

data class AutocompleteItem(
    val id: String,
    val address: String,
    val addressLine: String,
    val addressLine2: String?,
    val addressCity: String,
    val addressState: String,
    val addressZip: String,
    val notResultState: Boolean = false,
    val duplicate: Boolean,
) {

    companion object {
        /**
         * Every field is empty and notResultState keeps its false default, so the row shows an
         * empty address title.
         */
        fun initEmpty()
                = AutocompleteItem(
            id="",
            address = "",
            addressLine = "",
            addressLine2 = "",
            addressCity = "",
            addressState = "",
            addressZip = "",
            duplicate = false
        )
    }

}
