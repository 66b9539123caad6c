/*
 * Shows one schedule row by inflating the payment schedule item layout and filling in its date and
 * amount text. The two views are set up in setViewBindings, and bind only writes text into them.
 * Both fields are lateinit, so bind relies on setViewBindings having run first. Otherwise Kotlin
 * throws UninitializedPropertyAccessException.
 */
package com.solretia.weenergies.screens.paymentarrangements

import android.view.ViewGroup
import android.widget.TextView
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseViewHolder
import com.solretia.weenergies.databinding.ListItemPaymentScheduleBinding
import com.solretia.weenergies.uimodels.PaymentScheduleItem
import com.solretia.weenergies.utils.getString

class PaymentScheduleHolder(parent: ViewGroup) :
    BaseViewHolder<PaymentScheduleItem>(parent, R.layout.list_item_payment_schedule) {

    override val binding: ListItemPaymentScheduleBinding = ListItemPaymentScheduleBinding.bind(itemView)
    lateinit var scheduleDate: TextView
    lateinit var scheduleAmount: TextView

    override fun setViewBindings() {
        // The base setup runs before these views are read from the binding.
        super.setViewBindings()
        scheduleDate = binding.paymentScheduleDate
        scheduleAmount = binding.paymentScheduleAmount
    }

    override fun bind(item: PaymentScheduleItem) {
        super.bind(item)
        // Resolves each StringResource, with its format arguments, against the view's context when
        // the row is bound.
        scheduleDate.text = itemView.context.getString(item.dueDate)
        scheduleAmount.text = itemView.context.getString(item.amount)
    }
}
