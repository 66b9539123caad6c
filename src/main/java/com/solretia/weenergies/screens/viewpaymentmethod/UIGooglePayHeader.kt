/*
 * Google Pay header item with a default title string and an enabled flag.
 */
package com.solretia.weenergies.screens.viewpaymentmethod

import androidx.annotation.StringRes
import com.solretia.weenergies.R

data class UIGooglePayHeader(
   @StringRes val titleId: Int = R.string.card_header_google_pay,
   val isEnabled: Boolean
): UIPaymentListItem()
