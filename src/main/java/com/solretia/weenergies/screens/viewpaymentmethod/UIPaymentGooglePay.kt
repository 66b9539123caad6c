/*
 * Holds the display data for the Google Pay row. Its id is appended to the list key built by
 * listId.
 */
package com.solretia.weenergies.screens.viewpaymentmethod

import com.solretia.weenergies.uimodels.UIPaymentCardType
import com.solretia.weenergies.utils.StringResource

data class UIPaymentGooglePay(
    val id: String,
    val type: UIPaymentCardType,
    val title: StringResource,
    val isEnabled: Boolean
) : UIPaymentListItem()
