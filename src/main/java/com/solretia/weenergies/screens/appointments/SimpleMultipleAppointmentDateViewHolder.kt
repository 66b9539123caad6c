/*
 * Shows one order appointment's date and time in a single text view. An unscheduled status shows a
 * fixed message, and autocomplete appointments show only the date. Any other appointment shows the
 * date with the time range on the next line. bind reads the text view that setViewBindings
 * assigns, so that assignment must come first.
 */
package com.solretia.weenergies.screens.appointments

import android.view.ViewGroup
import android.widget.TextView
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseViewHolder
import com.solretia.weenergies.databinding.ListItemAppointmentSimpleMultipleAppointmentBinding
import com.solretia.weenergies.models.OrderAppointment
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.fullDayAndAbbreviatedMonthFullYear
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.time12HourFormatLowerCase

class SimpleMultipleAppointmentDateViewHolder (
    parent: ViewGroup
 ) : BaseViewHolder<OrderAppointment>(
    parent, R.layout.list_item_appointment_simple_multiple_appointment
) {
    // Bindings
    override val binding: ListItemAppointmentSimpleMultipleAppointmentBinding =
        ListItemAppointmentSimpleMultipleAppointmentBinding.bind(itemView)
    override fun setViewBindings() {
        super.setViewBindings()
        // appointmentInfoMessage is lateinit, so if bind reads it before this runs, the read
        // throws.
        appointmentInfoMessage = binding.dateTimeInfo
    }

    // Init views
    lateinit var appointmentInfoMessage: TextView

    // Methods
    override fun bind(item: OrderAppointment) {
        super.bind(item)
        // The range is computed for every item, even when the status branch does not use it. For a
        // 12 AM item it is empty, and a missing start or end time becomes an empty string inside
        // the formatted text.
        val timeRange = if (item.is12AM()) "" else itemView.context.getString(
            R.string.service_appointments_list_between_hours,
            item.startDateTime?.time12HourFormatLowerCase() ?: "",
            item.endDateTime?.time12HourFormatLowerCase() ?: ""
        )

        when (item.status) {
            // The status is a raw string, so it is compared with the enum's stringValue rather
            // than with the enum itself.
            AppointmentsStatus.SCHEDULE.stringValue ->  {
                val notScheduledAppointmentString = itemView.context.getString(
                    StringResource(R.string.service_app_detail_not_scheduled)
                )
                appointmentInfoMessage.text = notScheduledAppointmentString

            }
            else -> {
                // For a non-autocomplete 12 AM item the text is the date, a newline and an empty
                // second line, because timeRange is "".
                appointmentInfoMessage.text = if (item.isAutocomplete) {
                    item.appointmentStartDate?.toLocalDate()?.fullDayAndAbbreviatedMonthFullYear()
                } else {
                    "${item.appointmentStartDate?.toLocalDate()?.fullDayAndAbbreviatedMonthFullYear()}\n$timeRange"
                }
            }
        }
    }
 }
