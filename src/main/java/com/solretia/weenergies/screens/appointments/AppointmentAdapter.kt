/*
 * Lists service orders with two row layouts, chosen by how many appointments each order has. Both
 * row holders report taps to the same listener, which ignores them by default.
 */
package com.solretia.weenergies.screens.appointments

import android.view.ViewGroup
import com.solretia.weenergies.models.ServiceOrder
import com.solretia.weenergies.utils.SimpleListAdapter

class AppointmentAdapter(
    private val listener: (ServiceOrder) -> Unit = {}
) : SimpleListAdapter<ServiceOrder, Int, AppointmentViewHolder>(
    identifier = ServiceOrder::orderId
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppointmentViewHolder {
        return if (viewType == 0)
            MultipleAppointmentsViewHolder(parent, listener)
        else
            SingleAppointmentViewHolder(parent, listener)
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Example: an order with 2 appointments gives type 0 (multiple holder), and one with 1 or
        // 0 gives type 1.
        return if (item.appointmentList.size > 1) 0 else 1
    }
}
