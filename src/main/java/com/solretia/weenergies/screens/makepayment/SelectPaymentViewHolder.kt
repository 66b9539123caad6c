/*
 * Base holder for payment-method rows. It inflates the given layout into the parent without
 * attaching it and keeps the last bound item for subclasses.
 */
package com.solretia.weenergies.screens.makepayment

import android.view.LayoutInflater
import android.view.ViewGroup

import com.solretia.weenergies.base.BaseViewHolder

abstract class SelectPaymentViewHolder<T : SelectPaymentListItem>(
    parent: ViewGroup,
    layoutId: Int
) : BaseViewHolder<T>(LayoutInflater.from(parent.context).inflate(layoutId, parent, false)) {
  protected var item: T? = null

  override fun bind(item: T) {
    super.bind(item)
    this.item = item
  }
}
