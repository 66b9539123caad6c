/*
 * Shows one payment-date row as a radio button, a label and a date, and forwards taps on the whole
 * row. bind keeps the current item, so the listener set once at construction passes the latest
 * row.
 */
package com.solretia.weenergies.screens.makepayment

import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView

import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseViewHolder
import com.solretia.weenergies.databinding.ListItemSelectPaymentDateBinding

class SelectPaymentDateViewHolder(
    parent: ViewGroup,
    onItemClick: (SelectPaymentDateItem) -> Unit
) : BaseViewHolder<SelectPaymentDateItem>(parent, R.layout.list_item_select_payment_date) {

  override val binding: ListItemSelectPaymentDateBinding = ListItemSelectPaymentDateBinding.bind(itemView)
  /**
   * Assigned only in bind, so the click listener relies on bind having run before any tap.
   */
  private lateinit var item: SelectPaymentDateItem

  lateinit var radioButton: RadioButton
  lateinit var labelText: TextView
  lateinit var valueText: TextView

  init {
    itemView.setOnClickListener { onItemClick(item) }
  }

  override fun setViewBindings() {
    super.setViewBindings()
    radioButton = binding.selectPaymentDateItemRadiobutton
    labelText = binding.selectPaymentDateItemLabel
    valueText = binding.selectPaymentDateItemValue
  }

  /**
   * The label comes from the type's string resource, the value is the preformatted date, and a
   * disabled row disables all three views.
   */
  override fun bind(item: SelectPaymentDateItem) {
    super.bind(item)
    this.item = item
    radioButton.isChecked = item.selected
    labelText.setText(item.type.resourceId)
    valueText.text = item.date
    radioButton.isEnabled = item.enabled
    valueText.isEnabled = item.enabled
    labelText.isEnabled = item.enabled
  }
}
