/*
 * Credit-card header item with a default title string and an enabled flag.
 */
package com.solretia.weenergies.screens.viewpaymentmethod

import androidx.annotation.StringRes
import com.solretia.weenergies.R

data class UICreditCardHeader(
   @StringRes val titleId: Int = R.string.card_header_credit,
   val isEnabled: Boolean
): UIPaymentListItem()
