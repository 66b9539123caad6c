/*
 * Common base for payment-method rows, giving each a stable id and a view type.
 */
package com.solretia.weenergies.screens.makepayment

sealed class SelectPaymentListItem {
  abstract val id: String
  abstract val viewType: SelectPaymentViewType
}
