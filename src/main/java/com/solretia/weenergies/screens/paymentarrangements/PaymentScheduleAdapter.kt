/*
 * Feeds payment schedule rows to a RecyclerView, creating one holder per row and binding it with
 * the item at that position. The due-date resource is passed as each item's identifier, so two
 * rows with equal due dates share the same identifier.
 */
package com.solretia.weenergies.screens.paymentarrangements

import android.view.ViewGroup
import com.solretia.weenergies.uimodels.PaymentScheduleItem
import com.solretia.weenergies.utils.SimpleListAdapter
import com.solretia.weenergies.utils.StringResource

class PaymentScheduleAdapter :
    SimpleListAdapter<PaymentScheduleItem, StringResource, PaymentScheduleHolder>(
        identifier = { it.dueDate }
    ) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = PaymentScheduleHolder(parent)

    override fun onBindViewHolder(holder: PaymentScheduleHolder, position: Int) {
        // getItem comes from the base list adapter. The holder does all of the formatting.
        holder.bind(getItem(position))
    }
}
