/*
 * Fills one row of the appointment list from a ServiceOrder. setViewBindings caches the row's
 * views from the generated binding. bind then fills them according to the order type, reading only
 * the first appointment of the order. The lateinit view fields are read in bind, so
 * setViewBindings must run before the first bind. Tapping the row hands the bound order to the
 * listener.
 */
package com.solretia.weenergies.screens.appointments

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.solretia.weenergies.R
import com.solretia.weenergies.databinding.ListItemAppointmentBinding
import com.solretia.weenergies.models.OrderType
import com.solretia.weenergies.models.ServiceOrder
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.fullDayAndAbbreviatedMonthFullYear
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.numericDayAndAbbreviatedMonthFullYear
import com.solretia.weenergies.utils.time12HourFormatLowerCase

/**
 * The listener defaults to a no-op, so rows built without one ignore taps.
 */
class SingleAppointmentViewHolder(parent: ViewGroup, private val listener: (ServiceOrder) -> Unit = {}) :
    AppointmentViewHolder(parent, R.layout.list_item_appointment) {

    // These views are assigned only in setViewBindings, and reading one earlier throws.
    lateinit var title: TextView
    lateinit var appointmentInfoMessage: TextView
    lateinit var appointmentDateDayNumber: TextView
    lateinit var appointmentMonth: TextView
    lateinit var appointmentIcon: ImageView
    lateinit var weekDay: TextView
    lateinit var actionRequiredPillContainer: LinearLayout

    override val binding = ListItemAppointmentBinding.bind(itemView)

    override fun setViewBindings() {
        // Calls the base class first so its own view setup runs before this row's fields are
        // assigned.
        super.setViewBindings()

        title = binding.appointmentTitle
        appointmentInfoMessage = binding.appointmentInfoMessage
        appointmentDateDayNumber = binding.appointmentDateDayNumber
        appointmentMonth = binding.appointmentMonth
        appointmentIcon = binding.appointmentIcon
        weekDay = binding.weekDay
        actionRequiredPillContainer = binding.actionRequiredPillContainer
    }

    override fun bind(item: ServiceOrder) {
        super.bind(item)
        title.text = item.name

        // Only the first appointment is used, and an empty list leaves both times null.
        val startTimeOfAppointment = item.appointmentList.firstOrNull()?.startDateTime
        val endTimeOfAppointment = item.appointmentList.firstOrNull()?.endDateTime
        // There are three outcomes. A non-Autocomplete order whose first appointment is not at 12
        // AM gets the hours sentence. An Autocomplete order gets a newline plus the no-field-visit
        // message. Anything else gets an empty string. Only the else branch of the when below
        // shows this value.
        val hoursRangeInfo = if (item.orderType != OrderType.Autocomplete && item.appointmentList.isNotEmpty()
            && !item.appointmentList[0].is12AM()
        ) {
            itemView.context.getString(
                R.string.service_appointments_list_between_hours,
                startTimeOfAppointment?.time12HourFormatLowerCase() ?: "",
                endTimeOfAppointment?.time12HourFormatLowerCase() ?: ""
            )
        } else if (item.orderType == OrderType.Autocomplete) {
            val visitInfoMsg = itemView.context.getString(R.string.service_app_detail_app_no_field_visit)
            "\n$visitInfoMsg"
        } else {
            ""
        }

        // The action-required pill appears only for orders that are not yet scheduled.
        actionRequiredPillContainer.visibility = if (item.orderType == OrderType.NotScheduled) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Not-scheduled and completed orders swap the date column for an icon, and every other
        // type hides the icon and shows the date.
        when (item.orderType) {
            OrderType.NotScheduled -> {
                appointmentIcon.setImageResource(R.drawable.unschedule_icon)
                appointmentIcon.visibility = View.VISIBLE
                weekDay.visibility = View.GONE
                appointmentMonth.visibility = View.GONE
                appointmentDateDayNumber.visibility = View.GONE
                appointmentInfoMessage.text = itemView.context.getText(R.string.service_appointments_list_not_scheduled)
            }
            OrderType.Completed -> {
                appointmentIcon.setImageResource(R.drawable.ic_check_circle)
                appointmentIcon.visibility = View.VISIBLE
                weekDay.visibility = View.GONE
                appointmentMonth.visibility = View.GONE
                appointmentDateDayNumber.visibility = View.GONE
                appointmentInfoMessage.text = getString(
                    itemView.context, StringResource(
                        R.string.service_appointments_list_completed_date,
                        arrayOf(
                            item.appointmentList.firstOrNull()?.appointmentStartDate?.toLocalDate()
                                ?.numericDayAndAbbreviatedMonthFullYear().orEmpty()
                        )
                    )
                )
            }
            else -> {
                appointmentIcon.visibility = View.GONE
                weekDay.visibility = View.VISIBLE
                appointmentMonth.visibility = View.VISIBLE
                appointmentDateDayNumber.visibility = View.VISIBLE
                // The text is the full date, a newline, then the hours info. For Autocomplete the
                // info starts with its own newline, leaving a blank line. When the info is empty,
                // the text ends with a bare newline.
                appointmentInfoMessage.text =
                    "${
                        item.appointmentList.firstOrNull()?.appointmentStartDate
                            ?.toLocalDate()?.fullDayAndAbbreviatedMonthFullYear().orEmpty()
                    }" +
                            "\n$hoursRangeInfo"
            }
        }

        // This text is set even when the view was hidden above, and it is empty when there is no
        // appointment.
        appointmentDateDayNumber.text = item.appointmentList.firstOrNull()?.appointmentStartDate?.dayOfMonth?.toString().orEmpty()
        // Month and weekday are shown as capitalized three-letter abbreviations
        if (item.appointmentList.firstOrNull()?.appointmentStartDate?.month != null) {
            // The month's name is lowercased, capitalised and cut to three letters. A dot is added
            // only when something was cut off, so SEPTEMBER becomes "Sep." and MAY stays "May".
            appointmentMonth.text =
                item.appointmentList.firstOrNull()?.appointmentStartDate?.month.toString()
                    .lowercase().replaceFirstChar { it.uppercase() }
                    .substring(0, 3).let {
                        if (item.appointmentList.firstOrNull()?.appointmentStartDate?.month.toString().length > 3) "$it." else it
                    }
        }
        if (item.appointmentList.firstOrNull()?.appointmentStartDate?.dayOfWeek != null) {
            // The weekday always gets a dot, so MONDAY becomes "Mon.".
            weekDay.text = item.appointmentList.firstOrNull()?.appointmentStartDate?.dayOfWeek.toString()
                .lowercase().replaceFirstChar { it.uppercase() }.substring(0, 3).plus(".")
        }
        // The listener is set again on every bind, so a reused row reports the order it currently
        // shows.
        itemView.setOnClickListener { listener(item) }
    }
}
