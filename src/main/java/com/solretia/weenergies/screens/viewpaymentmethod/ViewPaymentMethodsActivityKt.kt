/*
 * Derives each payment list item's String key from its class name.
 */
package com.solretia.weenergies.screens.viewpaymentmethod

/**
 * Single rows use the bare class name. Payment rows add their id, so id 42 gives
 * "UIPaymentCreditCard.42". The when has no else, so each new item subclass needs a branch here.
 */
internal fun listId(listItem: UIPaymentListItem) =
    listItem::class.simpleName!! + when (listItem) {
        is UIAutopayItem,
        is UIBankCardHeader,
        is UICreditCardHeader,
        is UIGooglePayHeader,
        is UICardExpiredItem,
        is UIAddPaymentCardItem,
        is UIGooglePayFooter -> ""
        is UIPaymentBankAccount -> ".${listItem.id}"
        is UIPaymentCreditCard -> ".${listItem.id}"
        is UIPaymentGooglePay -> ".${listItem.id}"
    }

private const val TAG_LIVE_EMPTY: Int = 2
private const val GOOGLE_PAY_PACKAGE = "com.google.android.apps.walletnfcrel"
private const val REQUEST_GOOGLE_PAYMENT_DATA_REQUEST_CODE = 5
