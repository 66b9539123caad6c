/*
 * Lists one order's appointments with a single row type, keyed by appointment id, and hands a
 * tapped appointment to the listener, which by default ignores it.
 */
package com.solretia.weenergies.screens.appointments

import android.view.ViewGroup
import com.solretia.weenergies.models.OrderAppointment
import com.solretia.weenergies.utils.SimpleListAdapter

class MultipleAppointmentAdapter(private val listener: (OrderAppointment) -> Unit = {}
) : SimpleListAdapter<OrderAppointment, Int, MultipleAppointmentDateViewHolder>(
    identifier = OrderAppointment::id
) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MultipleAppointmentDateViewHolder {
        return MultipleAppointmentDateViewHolder(parent, listener)
    }
}
