/*
 * Lists payment-method rows, diffed by their string id. Each row's holder is built from its
 * SelectPaymentViewType, with the Stripe and bank-account flags passed into every holder.
 */
package com.solretia.weenergies.screens.makepayment

import android.view.ViewGroup

import com.solretia.weenergies.utils.SimpleListAdapter

const val GOOGLE_WALLET_ID = "-35000"

class SelectPaymentMethodAdapter(
    private val isStripeEnabled: Boolean,
    private val isBankAccountEnabled: Boolean
) : SimpleListAdapter<SelectPaymentListItem, String, SelectPaymentViewHolder<SelectPaymentListItem>>(
    SelectPaymentListItem::id
) {

  override fun onCreateViewHolder(
      parent: ViewGroup,
      viewType: Int
  ): SelectPaymentViewHolder<SelectPaymentListItem> {
    @Suppress("UNCHECKED_CAST")
    return viewType.createViewHolder(
        SelectPaymentViewHolderInstanceData(
            parent = parent,
            isStripeEnabled = isStripeEnabled,
            isBankAccountEnabled = isBankAccountEnabled
        )
    ) as SelectPaymentViewHolder<SelectPaymentListItem>
  }

  /**
   * The enum ordinal serves as the view type, and createViewHolder below turns it back with
   * values()[ordinal], so both sides rely on the same enum order.
   */
  override fun getItemViewType(position: Int): Int {
    return getItem(position).viewType.ordinal
  }
}

private fun Int.createViewHolder(
    parent: SelectPaymentViewHolderInstanceData
): SelectPaymentViewHolder<*> {
  return SelectPaymentViewType.values()[this].createViewHolder(parent) as SelectPaymentViewHolder<*>
}
