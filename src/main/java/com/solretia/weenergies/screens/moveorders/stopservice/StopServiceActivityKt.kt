/*
 * Holds the ACCESS_INSTRUCTIONS_TAG string constant, which Java sees on class
 * StopServiceActivityKt.
 */
@file:JvmName("StopServiceActivityKt")

package com.solretia.weenergies.screens.moveorders.stopservice

const val ACCESS_INSTRUCTIONS_TAG = "Stop Service Access Instructions"
