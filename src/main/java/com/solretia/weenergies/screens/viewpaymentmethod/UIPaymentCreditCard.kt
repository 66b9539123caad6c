/*
 * Holds the display data for one credit-card row. Its id is appended to the row's list key in
 * listId, so cards with different ids get different keys.
 */
package com.solretia.weenergies.screens.viewpaymentmethod

import com.solretia.weenergies.uimodels.UIPaymentCardType
import com.solretia.weenergies.utils.StringResource

data class UIPaymentCreditCard(
    val id: String,
    val type: UIPaymentCardType,
    val nickName: StringResource,
    val number: StringResource,
    val ownerName: String,
    val showExpired: Boolean,
    val contentDescription: StringResource = StringResource.EMPTY,
    val isEnabled: Boolean
): UIPaymentListItem()
