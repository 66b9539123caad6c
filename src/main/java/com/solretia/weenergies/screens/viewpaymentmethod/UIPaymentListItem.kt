package com.solretia.weenergies.screens.viewpaymentmethod

/**
 * One row of the payment methods list: a header, a payment method, or an action row. Sealed, so
 * listId and the adapter cover every kind.
 */
sealed class UIPaymentListItem
