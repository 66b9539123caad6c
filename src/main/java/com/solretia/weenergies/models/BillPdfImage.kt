/*
 * Holds bill image content as base64 text from a nested JSON path.
 */
package com.solretia.weenergies.models

import com.solretia.weenergies.utils.JsonPath

data class BillPdfImage(
    @JsonPath("BillImage/BillImageContent")
    val base64String: String?
)
