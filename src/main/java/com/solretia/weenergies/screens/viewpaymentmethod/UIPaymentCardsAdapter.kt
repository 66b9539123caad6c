/*
 * Builds the rows of the payment-methods list. It passes listId to ClassBasedListAdapter as the
 * String key for each item. It creates each row's view holder from the view type that viewType
 * computes for the item's class. Every holder receives the same click listener, so a tap on any
 * row reaches one callback with that row's item.
 */
package com.solretia.weenergies.screens.viewpaymentmethod

import android.view.ViewGroup
import com.solretia.weenergies.utils.ClassBasedListAdapter
import com.solretia.weenergies.utils.viewType

internal class UIPaymentCardsAdapter(
    private val itemClickListener: ((UIPaymentListItem) -> Unit)
) : ClassBasedListAdapter<UIPaymentListItem, String, PaymentCardItemViewHolder>(::listId) {
    /**
     * Compares viewType with viewType(SomeClass::class) for each item class. Three header classes
     * share PaymentCardHeaderViewHolder. An item class missing here reaches error(), which throws
     * IllegalStateException when the row is created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentCardItemViewHolder {
        return when (viewType) {
            viewType(UIAutopayItem::class) -> PaymentCardAutopayViewHolder(parent, itemClickListener)
            viewType(UIBankCardHeader::class) -> PaymentCardHeaderViewHolder(parent, itemClickListener)
            viewType(UIPaymentBankAccount::class) -> PaymentCardBankAccountViewHolder(parent, itemClickListener)
            viewType(UICreditCardHeader::class) -> PaymentCardHeaderViewHolder(parent, itemClickListener)
            viewType(UIPaymentCreditCard::class) -> PaymentCardCreditCardViewHolder(parent, itemClickListener)
            viewType(UICardExpiredItem::class) -> PaymentCardExpiredViewHolder(parent, itemClickListener)
            viewType(UIGooglePayHeader::class) -> PaymentCardHeaderViewHolder(parent, itemClickListener)
            viewType(UIPaymentGooglePay::class) -> PaymentGooglePayViewHolder(parent, itemClickListener)
            viewType(UIGooglePayFooter::class) -> PaymentCardFooterViewHolder(parent, itemClickListener)
            viewType(UIAddPaymentCardItem::class) -> PaymentCardAddCardViewHolder(parent, itemClickListener)
            else -> error("Unknown viewType $viewType")
        }
    }
}
