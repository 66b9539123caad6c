package com.solretia.weenergies.screens.moveorders.moveservice

/**
 * Compile-time constant, so any tag lookup must use this exact string, including spaces and case.
 */
const val START_ACCESS_INSTRUCTIONS_TAG = "Start Service Access Instructions"
