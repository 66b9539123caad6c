package com.solretia.weenergies.datastore.impl

import com.solretia.weenergies.models.FieldOrder
import com.solretia.weenergies.models.OrderType

const val EXIT_STEP_LOCATION = "location"
const val EXIT_STEP_BILLING = "billing"
const val EXIT_STEP_CONTACT_INFO = "contact info"
const val EXIT_STEP_HEAT_SHARE = "heatShare"
const val EXIT_STEP_SHARE_WARMTH = "warmth"
const val EXIT_STEP_SCHEDULE = "schedule"
const val EXIT_STEP_REVIEW = "review"
const val SCREEN_NAME_STOP = "stop"
const val SCREEN_NAME_MOVE = "move"
const val SCREEN_NAME_START = "start"


internal fun List<FieldOrder>.getType(): OrderType {
    // Derive the overall order type from the orders' schedule/reschedule indicators
    return when {
        // Checks run in order: a single "S" order makes the whole list NotScheduled, overriding
        // the later rules.
        any { it.scheduleRescheduleIndicator == "S" } -> OrderType.NotScheduled
        // An empty list gets here and is reported Completed, since all() is true with no elements.
        all { it.scheduleRescheduleIndicator == "C" } -> OrderType.Completed
        all { it.isAutoComplete() } -> OrderType.Autocomplete
        else -> OrderType.Scheduled
    }
}
