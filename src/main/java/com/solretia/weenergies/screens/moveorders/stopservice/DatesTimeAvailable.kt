/*
 * Holds one offered appointment: the raw and display time and date, its slot, and a mutable
 * selection flag.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import com.solretia.weenergies.models.TimeSlots

import org.threeten.bp.LocalDateTime

/**
 * isSelected is part of equals and hashCode, and the adapters change it in place.
 */
data class DatesTimeAvailable(val time: String,
                              val timeFormatted: String,
                              val date: LocalDateTime,
                              val dateFormatted: String,
                              var isSelected: Boolean,
                              val timeSlot: TimeSlots)
