/*
 * Supplies the payment-date rows to a list, keyed by each row's PaymentDateType, and creates rows
 * that report taps through the given callback.
 */
package com.solretia.weenergies.screens.makepayment

import android.view.ViewGroup

import com.solretia.weenergies.utils.SimpleListAdapter

class SelectPaymentDateAdapter(private val onItemClick: (SelectPaymentDateItem) -> Unit) :
    SimpleListAdapter<SelectPaymentDateItem, PaymentDateType, SelectPaymentDateViewHolder>(SelectPaymentDateItem::type) {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectPaymentDateViewHolder {
    return SelectPaymentDateViewHolder(parent, onItemClick)
  }
}
