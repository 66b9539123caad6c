/*
 * Row item for adding a card, with a flag for removing its top border.
 */
package com.solretia.weenergies.screens.viewpaymentmethod

data class UIAddPaymentCardItem(val removeTopBorder: Boolean): UIPaymentListItem()
