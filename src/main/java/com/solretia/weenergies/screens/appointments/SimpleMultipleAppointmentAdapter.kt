/*
 * Adapter for a list of OrderAppointment items, keyed by each item's id through SimpleListAdapter,
 * that creates the same date view holder whatever the view type.
 */
package com.solretia.weenergies.screens.appointments

import android.view.ViewGroup
import com.solretia.weenergies.models.OrderAppointment
import com.solretia.weenergies.utils.SimpleListAdapter

class SimpleMultipleAppointmentAdapter : SimpleListAdapter<OrderAppointment, Int, SimpleMultipleAppointmentDateViewHolder>(
    OrderAppointment::id
) {

    // Inflater
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SimpleMultipleAppointmentDateViewHolder {
        return SimpleMultipleAppointmentDateViewHolder(
            parent
        )
    }
}
