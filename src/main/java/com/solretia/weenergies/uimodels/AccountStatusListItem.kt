/*
 * Sealed base for account status rows: an icon, a message and a sortedIndex.
 */
package com.solretia.weenergies.uimodels

import androidx.annotation.DrawableRes
import com.solretia.weenergies.utils.StringResource

sealed class AccountStatusListItem(
    @DrawableRes val accountStatusIcon: Int,
    val status: StringResource,
    val sortedIndex: Long
)
