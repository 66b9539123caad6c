/*
 * Wraps the rows of the payment-method list into a single value for the screen.
 */
package com.solretia.weenergies.screens.viewpaymentmethod

data class UIPaymentCardList(val paymentMethodListItems: List<UIPaymentListItem>)
