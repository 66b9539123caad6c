/*
 * Shows a service order as a card with its name, an optional description and a nested list of its
 * appointments. bind stores the order, fills the text and hands the order's appointment list to
 * one adapter that the holder keeps for its whole lifetime.
 */
package com.solretia.weenergies.screens.appointments

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solretia.weenergies.R
import com.solretia.weenergies.databinding.ListItemAppointmentMultipleBinding
import com.solretia.weenergies.models.OrderType
import com.solretia.weenergies.models.ServiceOrder

class MultipleAppointmentsViewHolder(parent: ViewGroup, private val listener: (ServiceOrder) -> Unit = {}):
    AppointmentViewHolder(parent, R.layout.list_item_appointment_multiple) {

    override val binding = ListItemAppointmentMultipleBinding.bind(itemView)

    private lateinit var item: ServiceOrder
    // The callback reads item at click time, so nested rows report whichever order is currently
    // bound.
    private val adapter = MultipleAppointmentAdapter { listener(item) }

    lateinit var title: TextView
    lateinit var description: TextView
    lateinit var recycler: RecyclerView

    override fun setViewBindings() {
        super.setViewBindings()
        title = binding.title
        description = binding.description
        recycler = binding.aptRecycler
    }

    override fun bind(item: ServiceOrder) {
        super.bind(item)

        this.item = item
        title.text = item.name
        // The description is hidden only for orders whose type is Completed.
        description.visibility = if (item.orderType != OrderType.Completed) View.VISIBLE else View.GONE

        recycler.adapter = adapter
        adapter.submitList(item.appointmentList)

        itemView.setOnClickListener { listener(item) }
    }
}
