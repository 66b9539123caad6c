/*
 * Sealed base for breakdown groups, where every subtype exposes a formatted amount.
 */
package com.solretia.weenergies.uimodels

import com.solretia.weenergies.utils.StringResource

sealed class BillDetailGroupItem(
    open val amount: StringResource
)
