/*
 * Pairs a title and a message, both as StringResource, for one error.
 */
package com.solretia.weenergies.screens.billdetails

import com.solretia.weenergies.utils.StringResource

data class MpoError(
        val errorTitle: StringResource,
        val errorMessage: StringResource
)
