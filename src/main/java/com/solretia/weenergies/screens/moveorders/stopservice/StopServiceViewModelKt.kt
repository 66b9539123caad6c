/*
 * Copies year, month and day to convert dates between java.time and ThreeTen LocalDate, and holds
 * the no-instructions message.
 */
@file:JvmName("StopServiceViewModelKt")

package com.solretia.weenergies.screens.moveorders.stopservice

import org.threeten.bp.LocalDate

fun java.time.LocalDate.toThreeTenDate(): LocalDate = LocalDate.of(year, monthValue, dayOfMonth)

fun LocalDate.toJavaTime(): java.time.LocalDate = java.time.LocalDate.of(year, monthValue, dayOfMonth)

const val NO_SPECIAL_INSTRUCTIONS = "There are no special access instructions."
