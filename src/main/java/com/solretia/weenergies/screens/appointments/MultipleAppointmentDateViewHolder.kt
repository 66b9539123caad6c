/*
 * Fills one appointment row from an OrderAppointment: the start date's day number, abbreviated
 * month and weekday, plus a text line holding the full date and, when available, the hour range.
 * setViewBindings caches the views from the binding and bind reads them, so bind must come after
 * it. Completed appointments swap the date tiles for a check icon, and a click on the row hands
 * the appointment to the listener.
 */
package com.solretia.weenergies.screens.appointments

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseViewHolder
import com.solretia.weenergies.databinding.ListItemAppointmentMultipleAppointmentBinding
import com.solretia.weenergies.models.OrderAppointment
import com.solretia.weenergies.utils.fullDayAndAbbreviatedMonthFullYear
import com.solretia.weenergies.utils.time12HourFormatLowerCase
import java.util.Locale

class MultipleAppointmentDateViewHolder(parent: ViewGroup, private val listener: (OrderAppointment) -> Unit = {}):
    BaseViewHolder<OrderAppointment>(parent, R.layout.list_item_appointment_multiple_appointment) {

    override val binding = ListItemAppointmentMultipleAppointmentBinding.bind(itemView)

    // Assigned in setViewBindings; reading any of these before that runs throws, because they are
    // lateinit.
    lateinit var appointmentInfoMessage: TextView
    lateinit var appointmentDateDayNumber: TextView
    lateinit var appointmentMonth: TextView
    lateinit var appointmentIcon: ImageView
    lateinit var weekDay: TextView

    override fun setViewBindings() {
        super.setViewBindings()
        appointmentInfoMessage = binding.dateTimeInfo
        appointmentDateDayNumber = binding.appointmentDateDayNumber
        appointmentMonth = binding.appointmentMonth
        appointmentIcon = binding.appointmentIcon
        weekDay = binding.weekDay
    }


    override fun bind(item: OrderAppointment) {
        super.bind(item)

        appointmentDateDayNumber.text = item.appointmentStartDate?.dayOfMonth.toString()

        item.appointmentStartDate?.month?.let {
            // Turns the month's enum name into a capitalised three-letter abbreviation with a dot,
            // for example JANUARY becomes january, then January, then Jan.
            appointmentMonth.text = "${it.toString().lowercase(Locale.ROOT).replaceFirstChar { c -> c.uppercase(Locale.ROOT) }.substring(0, 3)}."
        }
        item.appointmentStartDate?.dayOfWeek?.let {
            weekDay.text = "${it.toString().lowercase(Locale.ROOT).replaceFirstChar { c -> c.uppercase(Locale.ROOT) }.substring(0, 3)}."
        }

        var timesString = ""
        // When is12AM() is true no hour range is built, so timesString stays empty and the message
        // shows no times.
        if (!item.is12AM()) {
            timesString = itemView.context.getString(
                com.solretia.weenergies.R.string.service_appointments_list_between_hours,
                item.startDateTime?.time12HourFormatLowerCase() ?: "",
                item.endDateTime?.time12HourFormatLowerCase() ?: ""
            )
        }

        // Completed appointments show the check icon in place of the day, month and weekday, and
        // autocompleted ones also drop the hour range.
        if (item.status == AppointmentsStatus.COMPLETE.stringValue) {
            appointmentIcon.setImageResource(R.drawable.ic_check_circle)
            appointmentIcon.visibility = View.VISIBLE
            weekDay.visibility = View.GONE
            appointmentMonth.visibility = View.GONE
            appointmentDateDayNumber.visibility = View.GONE
            appointmentInfoMessage.text =
                if (item.isAutocomplete) item.appointmentStartDate?.toLocalDate()?.fullDayAndAbbreviatedMonthFullYear() else
                    "${item.appointmentStartDate?.toLocalDate()?.fullDayAndAbbreviatedMonthFullYear()}\n$timesString"
        } else {
            // Visibilities are reset here because a recycled holder may still carry the hidden
            // state from a completed item.
            appointmentIcon.visibility = View.GONE
            weekDay.visibility = View.VISIBLE
            appointmentMonth.visibility = View.VISIBLE
            appointmentDateDayNumber.visibility = View.VISIBLE
            appointmentInfoMessage.text = "${item.appointmentStartDate?.toLocalDate()?.fullDayAndAbbreviatedMonthFullYear()}\n$timesString"
        }

        itemView.setOnClickListener { listener(item) }
    }
}
